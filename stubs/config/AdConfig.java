/*
 * Stand-in for the ad SDK's request settings; the stand-in reads none.
 */
package config;

public class AdConfig {
    public AdConfig(Builder builder) {
    }

    public static class Builder {
    }
}

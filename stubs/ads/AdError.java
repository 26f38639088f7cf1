/*
 * Stand-in for the ad SDK's error type; the stand-in never reports one.
 */
package ads;

public class AdError {
}

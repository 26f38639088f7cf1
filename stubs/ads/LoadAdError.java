/*
 * Stand-in for the ad SDK's load error; the stand-in never reports one.
 */
package ads;

public class LoadAdError extends AdError {
}

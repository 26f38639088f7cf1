/*
 * Stand-in for the ad SDK's full-screen events: a() is dismissed, c() is shown.
 */
package ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}

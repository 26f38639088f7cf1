/*
 * Full-screen ad callback for ThirdActivity. It finishes the activity when the ad is dismissed and
 * clears the stored ad once the ad is shown.
 */
package app.ui;

import ads.FullScreenContentCallback;

public class ThirdActivityAdCallback extends FullScreenContentCallback {
    public final ThirdActivityLoadCallback loadCallback;

    public ThirdActivityAdCallback(ThirdActivityLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.activity.interstitialAd = null;
    }
}

/*
 * Full-screen ad callback for DrawerActivity. It finishes the activity once the ad is dismissed
 * and clears the stored ad as soon as the ad is shown.
 */
package app.ui;

import ads.AdError;
import ads.FullScreenContentCallback;

public class InterstitialFinishCallback extends FullScreenContentCallback {
    public final DrawerLoadCallback loadCallback;

    public InterstitialFinishCallback(DrawerLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.activity.interstitialAd = null;
    }
}

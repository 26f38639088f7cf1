/*
 * Stand-in for the ad SDK's interstitial ad, which can't be had here. Loading always hands a new
 * ad to the callback; showing reports it shown and then dismissed, with nothing on screen.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenContentCallback;
import config.AdConfig;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdConfig adConfig,
                            InterstitialAdLoadCallback loadCallback) {
        // Answers before load returns; a real load answers later.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}

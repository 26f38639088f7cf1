/*
 * Receives the result of loading a ThirdActivity interstitial. On success it stores the ad and
 * attaches ThirdActivityAdCallback; on failure it clears the activity's ad reference.
 */
package app.ui;

import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import son.tung.mtp.imissyouquotes.ThirdActivity;

public class ThirdActivityLoadCallback extends InterstitialAdLoadCallback {
    public final ThirdActivity activity;

    public ThirdActivityLoadCallback(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new ThirdActivityAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}

/*
 * Receives the result of loading a GridViewImageActivity interstitial. On success it stores the ad
 * and attaches ImagePagerCallback; on failure it clears the activity's ad reference.
 */
package app.ui;

import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import son.tung.mtp.imissyouquotes.GridViewImageActivity;

public class GridViewImageLoadCallback extends InterstitialAdLoadCallback {
    public final GridViewImageActivity activity;

    public GridViewImageLoadCallback(GridViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new ImagePagerCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}

/*
 * Receives the result of loading a DrawerActivity interstitial. On success it stores the ad and
 * attaches InterstitialFinishCallback, which finishes the activity when the ad is dismissed.
 */
package app.ui;

import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import son.tung.mtp.imissyouquotes.DrawerActivity;

public class DrawerLoadCallback extends InterstitialAdLoadCallback {
    public final DrawerActivity activity;

    public DrawerLoadCallback(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialFinishCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // When loading fails, the reference is cleared so the activity sees no ad to show.
        activity.interstitialAd = null;
    }
}

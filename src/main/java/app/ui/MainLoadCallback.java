/*
 * Receives the result of loading a MainActivity interstitial. On success it stores the ad and
 * attaches MainNavigationCallback; on failure it clears the activity's ad reference.
 */
package app.ui;

import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import son.tung.mtp.imissyouquotes.MainActivity;

public class MainLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new MainNavigationCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}

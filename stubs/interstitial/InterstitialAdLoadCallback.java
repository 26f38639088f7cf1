/*
 * Stand-in for the ad SDK's load callback: InterstitialAd.load reports the loaded ad here.
 */
package interstitial;

import ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

/*
 * Back button handler for ThirdActivity that shows the loaded interstitial if there is one and
 * otherwise finishes at once.
 */
package app.ui;

import android.view.View;

import son.tung.mtp.imissyouquotes.ThirdActivity;

public final class ThirdBackClickListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public ThirdBackClickListener(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public final void onClick(View view) {
        // When an ad is shown, the activity is finished later by the callback attached at load
        // time, once the ad is dismissed.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.finish();
        }
    }
}

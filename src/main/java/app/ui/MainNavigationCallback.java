/*
 * Full-screen ad callback for MainActivity. When the ad is dismissed it requests the next
 * interstitial, then opens the screen for the item that was last clicked. Position 0 opens the
 * image grid. Any other position opens SecondActivity with that category's id and title inside the
 * data_main bundle.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import ads.AdError;
import ads.FullScreenContentCallback;

import app.model.MainQuote;

import son.tung.mtp.imissyouquotes.GridViewImageActivity;
import son.tung.mtp.imissyouquotes.MainActivity;
import son.tung.mtp.imissyouquotes.SecondActivity;

public class MainNavigationCallback extends FullScreenContentCallback {
    public final MainLoadCallback loadCallback;

    public MainNavigationCallback(MainLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The next ad is requested before leaving the screen, because onAdShowedFullScreenContent
        // cleared the ad that was just shown.
        MainActivity.loadInterstitialAd(loadCallback.activity);
        MainActivity activity = loadCallback.activity;
        if (activity.lastClickedPosition == 0) {
            Intent intent = new Intent(loadCallback.activity, GridViewImageActivity.class);
            loadCallback.activity.startActivity(intent);
        } else {
            // The click position indexes categories directly; for example, position 3 uses
            // categories.get(3). Entry 0 is never read here because position 0 goes to the grid.
            MainQuote category = activity.categories.get(activity.lastClickedPosition);
            Intent intent = new Intent(loadCallback.activity, SecondActivity.class);
            Bundle data = new Bundle();
            data.putInt("category_id", category.id);
            data.putString("category_title", category.title);
            intent.putExtra("data_main", data);
            loadCallback.activity.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.activity.interstitialAd = null;
    }
}

/*
 * Full-screen ad callback for the image grid. After the ad is dismissed it opens
 * PagerImageActivity at the grid's imagePosition, passed under img_position inside the data
 * bundle.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import ads.AdError;
import ads.FullScreenContentCallback;

import son.tung.mtp.imissyouquotes.PagerImageActivity;

public class ImagePagerCallback extends FullScreenContentCallback {
    public final GridViewImageLoadCallback loadCallback;

    public ImagePagerCallback(GridViewImageLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(loadCallback.activity, PagerImageActivity.class);
        Bundle data = new Bundle();
        data.putInt("img_position", loadCallback.activity.imagePosition);
        intent.putExtra("data", data);
        loadCallback.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The ad reference is cleared as soon as the ad is shown, so the same ad is not shown a
        // second time.
        loadCallback.activity.interstitialAd = null;
    }
}

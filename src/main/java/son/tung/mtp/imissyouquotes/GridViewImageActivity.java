/*
 * Shows the pictures of imageIds in a grid. A tap records its position, then either shows
 * interstitialAd or, when that is null, runs ImagePagerCallback's dismissal handler directly. The
 * interstitial is requested at the end of onCreate with a GridViewImageLoadCallback for this
 * activity. interstitialAd stays null until something assigns it, and until then taps take the
 * direct path.
 */
package son.tung.mtp.imissyouquotes;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.quotes.ui.RandomColorGridAdapter;
import app.ui.GridViewImageLoadCallback;
import app.ui.ImagePagerCallback;
import config.AdConfig;
import interstitial.InterstitialAd;

/**
 * Grid of the app's pictures; a tap goes through the loaded interstitial, whose event opens the
 * picture pager (ImagePagerCallback).
 */
public class GridViewImageActivity extends AppCompatActivity {
    /**
     * Static, so PagerImageActivity and the drawer tests size and index the same picture set. Grid
     * position n shows imageIds[n].
     */
    public static int[] imageIds = {R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4};
    /**
     * Written on every tap before either branch runs, so code reached from either branch sees the
     * tapped position.
     */
    public int imagePosition;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview_image);
        GridView gridView = findViewById(R.id.gridview_image);
        gridView.setAdapter(new RandomColorGridAdapter(this, imageIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imagePosition = position;
                if (interstitialAd != null) {
                    interstitialAd.show(GridViewImageActivity.this);
                } else {
                    // Builds the callback chain the ad would use and fires its dismissal by hand,
                    // so a tap without an ad follows the same route as a dismissed one.
                    new ImagePagerCallback(new GridViewImageLoadCallback(GridViewImageActivity.this)).onAdDismissedFullScreenContent();
                }
            }
        });
        AdConfig config = new AdConfig(new AdConfig.Builder());
        InterstitialAd.load(this, getResources().getString(R.string.ads_interstitial), config,
                new GridViewImageLoadCallback(this));
    }
}

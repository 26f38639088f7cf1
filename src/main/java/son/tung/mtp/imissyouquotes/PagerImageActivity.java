/*
 * Shows every picture of GridViewImageActivity.imageIds in a ViewPager, with pages from
 * ImagePagerAdapter, and starts at the position sent in the launching intent.
 */
package son.tung.mtp.imissyouquotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.quotes.ui.ImagePagerAdapter;

/**
 * Pages through all of GridViewImageActivity.imageIds, opened at the "data" bundle's img_position.
 */
public class PagerImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_image);
        ViewPager viewPager = findViewById(R.id.pager_image);
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), GridViewImageActivity.imageIds.length));
        // The intent must carry a "data" bundle. img_position should be from 0 to imageIds.length
        // - 1, and a missing key reads as 0, the first picture.
        viewPager.setCurrentItem(getIntent().getBundleExtra("data").getInt("img_position"));
    }
}

/*
 * Pages through one category's quotes, or the favorites when the id is -1. The rows are read again
 * with the id from "data_second", and the pager opens at content_position. Each quote's favorite
 * flag is copied into the static favoriteFlags, and the pager is kept in a static field, where
 * other classes can reach both. Four toolbar controls get listeners built with this activity, and
 * an interstitial is requested at the end of onCreate.
 */
package son.tung.mtp.imissyouquotes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.model.Quote;
import app.quotes.ui.QuotePagerAdapter;
import app.ui.OpenDrawerClickListener;
import app.ui.RandomPageClickListener;
import app.ui.SharePageClickListener;
import app.ui.ThirdActivityLoadCallback;
import app.ui.ThirdBackClickListener;
import config.AdConfig;
import database.DatabaseHelper;
import interstitial.InterstitialAd;

/**
 * Pages through the quotes of the "data_second" bundle's category (-1 for the favorites), opened
 * at content_position. favoriteFlags holds each page's favorite flag by position.
 */
public class ThirdActivity extends AppCompatActivity {
    /**
     * Indexed by pager position: favoriteFlags[i] is quotes.get(i).favorite, 1 or 0. Each onCreate
     * replaces it, so it describes the most recently created instance.
     */
    public static int[] favoriteFlags;
    @SuppressLint("StaticFieldLeak")
    public static ViewPager viewPager;
    public ArrayList<Quote> quotes;
    /**
     * Taken from the bundle, not from quotes.size(). SecondActivity sends its own list size, which
     * is equal when both screens read the same rows.
     */
    public int contentCount;
    public String text;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        Bundle dataSecond = getIntent().getBundleExtra("data_second");
        TextView title = findViewById(R.id.third_title);
        title.setText(dataSecond.getString("category_title"));

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        quotes = dbHelper.getQuotes(dataSecond.getInt("category_id"));
        dbHelper.close();
        contentCount = dataSecond.getInt("content_count");
        favoriteFlags = new int[quotes.size()];
        for (int i = 0; i < quotes.size(); i++) {
            favoriteFlags[i] = quotes.get(i).favorite;
        }

        viewPager = findViewById(R.id.third_viewpager);
        // The page count is contentCount. For the seeded "Love" category that is 3, giving pages 0
        // to 2.
        viewPager.setAdapter(new QuotePagerAdapter(getSupportFragmentManager(), contentCount, quotes));
        // Set after the adapter, because ViewPager can only select among pages it has. A missing
        // content_position reads as 0.
        viewPager.setCurrentItem(dataSecond.getInt("content_position"));

        findViewById(R.id.third_back).setOnClickListener(new ThirdBackClickListener(this));
        findViewById(R.id.third_share).setOnClickListener(new SharePageClickListener(this));
        findViewById(R.id.third_random).setOnClickListener(new RandomPageClickListener(this));
        findViewById(R.id.third_edit).setOnClickListener(new OpenDrawerClickListener(this));

        AdConfig config = new AdConfig(new AdConfig.Builder());
        // The loaded ad goes to ThirdActivityLoadCallback with this activity. interstitialAd stays
        // null until something assigns it.
        InterstitialAd.load(this, getResources().getString(R.string.ads_interstitial), config,
                new ThirdActivityLoadCallback(this));
    }
}

/*
 * Start screen: reads every category row once and lists them. A tap stores its position, then
 * either shows interstitialAd or, when that is null, runs MainNavigationCallback's dismissal
 * handler directly. Either way, SecondActivity opens with that row's id and title and a fresh ad
 * is requested. loadInterstitialAd runs once at the end of onCreate. The options menu opens the
 * favorites screen or a share dialog.
 */
package son.tung.mtp.imissyouquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.MainQuote;
import app.quotes.ui.QuoteListAdapter;
import app.ui.ItemClickListener;
import app.ui.MainLoadCallback;
import app.ui.MainNavigationCallback;
import app.ui.RecyclerItemTouchListener;
import app.ui.ShareAppClickListener;
import config.AdConfig;
import database.DatabaseHelper;
import interstitial.InterstitialAd;

/**
 * Start screen: the categories from the database, row 0 being the pictures entry. A tap goes
 * through the loaded interstitial, whose dismissal opens the row (MainNavigationCallback).
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Rows come in id order, and the seeded ids start at 1, so list position p holds category id p
     * + 1. For example, position 2 is id 3, "Love".
     */
    public ArrayList<MainQuote> categories;
    /**
     * The navigation happens in the ad's dismissal handler, not in the click, so the chosen row is
     * kept here and written before either branch runs.
     */
    public int lastClickedPosition;
    /**
     * Null until a loaded ad is assigned. A null value makes a tap skip the ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Loads the next interstitial; MainLoadCallback stores it on the activity.
     */
    public static void loadInterstitialAd(MainActivity activity) {
        AdConfig config = new AdConfig(new AdConfig.Builder());
        // The ad unit id comes from the ads_interstitial string resource. The result is not
        // returned but delivered to MainLoadCallback, which is built with this activity.
        InterstitialAd.load(activity, activity.getResources().getString(R.string.ads_interstitial), config,
                new MainLoadCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // The list is complete once getCategories returns, so the helper is closed before the
        // adapter ever reads it.
        categories = dbHelper.getCategories();
        dbHelper.close();

        RecyclerView recyclerView = findViewById(R.id.main_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new QuoteListAdapter(this, categories));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved first because the ad's dismissal, not this handler, decides where to go,
                // and it needs the row.
                lastClickedPosition = position;
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    // Without an ad, go where the ad's dismissal goes; that also loads the next ad.
                    new MainNavigationCallback(new MainLoadCallback(MainActivity.this)).onAdDismissedFullScreenContent();
                }
            }
        }));
        // Requested last, so taps that come before the load completes find interstitialAd null and
        // open the row directly.
        loadInterstitialAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            // The favorites screen opens at once, without an ad.
            startActivity(new Intent(this, FavoriteActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_share_app) {
            // Share goes through ShareAppClickListener on the positive button. Cancel has a null
            // listener, so it only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Share this app")
                    .setMessage("Send the app's link to your friends?")
                    .setPositiveButton("Share", new ShareAppClickListener(this))
                    .setNegativeButton("Cancel", null)
                    .show();
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}

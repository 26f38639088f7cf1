/*
 * Lists the quotes whose favorite flag is 1, read once in onCreate through getQuotes(-1). Row taps
 * go to FavoriteItemClickListener and the close control to FavoriteCloseClickListener, and both
 * are given this activity.
 */
package son.tung.mtp.imissyouquotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Quote;
import app.quotes.ui.QuoteDetailAdapter;
import app.ui.FavoriteCloseClickListener;
import app.ui.FavoriteItemClickListener;
import app.ui.RecyclerItemTouchListener;
import database.DatabaseHelper;

/**
 * The favorite quotes; a tap opens them in the pager.
 */
public class FavoriteActivity extends AppCompatActivity {
    /**
     * Filled in onCreate before the adapter and listeners are attached. The seeded rows all keep
     * the favorite column's default of 0, so on a fresh database the list starts empty.
     */
    public ArrayList<Quote> quotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // -1 makes getQuotes filter on favorite = 1 instead of category_id. The helper is closed
        // right after, because the rows are already in the list.
        quotes = dbHelper.getQuotes(-1);
        dbHelper.close();

        RecyclerView recyclerView = findViewById(R.id.favorite_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new QuoteDetailAdapter(this, quotes));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new FavoriteItemClickListener(this)));
        findViewById(R.id.favorite_close).setOnClickListener(new FavoriteCloseClickListener(this));
    }
}

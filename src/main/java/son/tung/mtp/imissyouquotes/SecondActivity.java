/*
 * Shows one category's quotes, taking its id and title from the "data_main" bundle and reading the
 * rows once with getQuotes. A tapped row starts ThirdActivity with a "data_second" bundle. That
 * bundle holds the same id and title, plus the tapped position and the list size, so the next
 * screen can query the same rows again and open at that quote.
 */
package son.tung.mtp.imissyouquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Quote;
import app.quotes.ui.QuoteDetailAdapter;
import app.ui.ItemClickListener;
import app.ui.RecyclerItemTouchListener;
import database.DatabaseHelper;

/**
 * One category's quotes, from the "data_main" bundle's category_id; a tap opens them in the pager.
 */
public class SecondActivity extends AppCompatActivity {
    public ArrayList<Quote> quotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        final Bundle dataMain = getIntent().getBundleExtra("data_main");
        // Seeded ids start at 1, and id 1 is the pictures entry, which has no quotes, so "Missing
        // You" is id 2. A missing key reads as 0, which matches no seeded quote and gives an empty
        // list.
        final int categoryId = dataMain.getInt("category_id");
        final String categoryTitle = dataMain.getString("category_title");
        TextView title = findViewById(R.id.second_title);
        title.setText(categoryTitle);

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // Rows come back ordered by id, the same order ThirdActivity gets for the same id, so a
        // position here points at the same quote there.
        quotes = dbHelper.getQuotes(categoryId);
        dbHelper.close();

        RecyclerView recyclerView = findViewById(R.id.second_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new QuoteDetailAdapter(this, quotes));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SecondActivity.this, ThirdActivity.class);
                Bundle data = new Bundle();
                // Only the id is sent, not the quotes, so ThirdActivity reads the database again.
                data.putInt("category_id", categoryId);
                data.putString("category_title", categoryTitle);
                data.putInt("content_position", position);
                // ThirdActivity uses this as its page count, so it must match the rows the id
                // selects.
                data.putInt("content_count", quotes.size());
                intent.putExtra("data_second", data);
                startActivity(intent);
            }
        }));
    }
}

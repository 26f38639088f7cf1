/*
 * Click handler on a quote page's heart icon. It flips the shared ThirdActivity.favoriteFlags
 * entry for the page's position between 0 and 1 and swaps the icon. It then writes the flag to the
 * favorite column of the contents row whose id is the page's contentId. A new DatabaseHelper is
 * opened and closed on each click.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import database.DatabaseHelper;

import son.tung.mtp.imissyouquotes.R;
import son.tung.mtp.imissyouquotes.ThirdActivity;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final QuotePageFragment fragment;

    public FavoriteToggleClickListener(QuotePageFragment quotePageFragment) {
        this.fragment = quotePageFragment;
    }

    @Override
    public final void onClick(View view) {
        DatabaseHelper database = new DatabaseHelper(fragment.context);
        SQLiteDatabase db = database.getWritableDatabase();
        // Only 0 and 1 are flipped. Any other value keeps its icon and is written back unchanged.
        if (ThirdActivity.favoriteFlags[fragment.contentPosition] == 1) {
            ThirdActivity.favoriteFlags[fragment.contentPosition] = 0;
            fragment.favoriteView.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        } else if (ThirdActivity.favoriteFlags[fragment.contentPosition] == 0){
            ThirdActivity.favoriteFlags[fragment.contentPosition] = 1;
            fragment.favoriteView.setImageResource(R.drawable.ic_favorite_red_24dp);
        }
        int contentId = fragment.contentId;
        int favorite = ThirdActivity.favoriteFlags[fragment.contentPosition];

        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        // The selection is built from the int id, so no selection arguments are passed.
        String selection = "id = " + contentId;
        db.update("contents", values, selection, null);
        database.close();
    }
}

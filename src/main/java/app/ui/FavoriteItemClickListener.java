/*
 * Item click handler on the favorites list that opens ThirdActivity at the tapped quote.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import son.tung.mtp.imissyouquotes.FavoriteActivity;
import son.tung.mtp.imissyouquotes.ThirdActivity;

public final class FavoriteItemClickListener implements ItemClickListener {
    public final FavoriteActivity activity;

    public FavoriteItemClickListener(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, ThirdActivity.class);
        Bundle data = new Bundle();
        // Sends -1 as the category id together with the title Favorites, the tapped position, and
        // the current size of the activity's quotes list, all inside the data_second bundle.
        data.putInt("category_id", -1);
        data.putString("category_title", "Favorites");
        data.putInt("content_position", position);
        data.putInt("content_count", activity.quotes.size());
        intent.putExtra("data_second", data);
        activity.startActivity(intent);
    }
}

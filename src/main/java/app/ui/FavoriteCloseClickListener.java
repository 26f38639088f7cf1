/*
 * Click handler that finishes the FavoriteActivity.
 */
package app.ui;

import android.view.View;

import son.tung.mtp.imissyouquotes.FavoriteActivity;

public final class FavoriteCloseClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteCloseClickListener(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

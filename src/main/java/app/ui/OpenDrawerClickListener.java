/*
 * Click handler that opens DrawerActivity with the quote on ThirdActivity's current page.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import son.tung.mtp.imissyouquotes.DrawerActivity;
import son.tung.mtp.imissyouquotes.ThirdActivity;

public final class OpenDrawerClickListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public OpenDrawerClickListener(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public final void onClick(View v) {
        // The page index comes from the static viewPager and picks the matching entry in the
        // activity's quotes. The trimmed text is kept in activity.text and sent as
        // tv_content_quotes inside the data bundle.
        int position = ThirdActivity.viewPager.getCurrentItem();
        activity.text = activity.quotes.get(position).content.trim();

        Intent intent = new Intent(activity, DrawerActivity.class);
        Bundle data = new Bundle();
        // Clearing this static flag makes DrawerActivity pick a new random image.
        DrawerActivity.keepSelectedImage = false;
        data.putString("tv_content_quotes", activity.text);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }
}

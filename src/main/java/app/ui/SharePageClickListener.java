/*
 * Click handler that shares the quote on ThirdActivity's current page as plain text through a
 * chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import son.tung.mtp.imissyouquotes.ThirdActivity;

public final class SharePageClickListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public SharePageClickListener(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public final void onClick(View view) {
        // The page index from the static viewPager picks the entry in the activity's quotes. Its
        // trimmed text is kept in activity.text and is the text that gets shared.
        int position = ThirdActivity.viewPager.getCurrentItem();
        activity.text = activity.quotes.get(position).content.trim();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.text);
        activity.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}

/*
 * Click handler that jumps ThirdActivity's pager to a random page.
 */
package app.ui;

import android.view.View;

import java.util.Random;

import son.tung.mtp.imissyouquotes.ThirdActivity;

public final class RandomPageClickListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public RandomPageClickListener(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public final void onClick(View view) {
        // The result lies from 0 to contentCount - 1, and contentCount must be positive or nextInt
        // throws.
        int randomPage = new Random().nextInt(activity.contentCount);
        // Passing false jumps straight to the page without a smooth scroll.
        ThirdActivity.viewPager.setCurrentItem(randomPage, false);
    }
}

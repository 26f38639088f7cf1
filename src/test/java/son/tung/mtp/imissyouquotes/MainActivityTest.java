/*
 * Robolectric tests of the start screen, each on a newly built MainActivity. They check that the
 * list shows the four seeded categories in id order, and that a tap with an ad loaded shows it and
 * then navigates with a new ad ready. A tap without an ad opens SecondActivity directly, and the
 * share-app menu sends the store link through a chooser and closes its dialog.
 */
package son.tung.mtp.imissyouquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the lifecycle through resume, so onCreate has already read the database and
     * requested an ad.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = main.findViewById(R.id.main_recyclerview);

    @Test
    public void startShowsTheCategoriesWithPicturesFirst() {
        // Four rows: the pictures entry, then three quote categories. Each row shows the content
        // column, not the title.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Pictures", rowText(0));
        assertEquals("Quotes for missing someone", rowText(1));
        assertEquals("Quotes about friends", rowText(3));
    }

    @Test
    public void categoryTapShowsTheAdWhoseDismissalOpensItAndLoadsTheNext() {
        // An ad is already present, so the load at the end of onCreate completes within setup.
        InterstitialAd shown = main.interstitialAd;
        assertNotNull(shown);
        Taps.tapRow(list, 2);
        assertEquals(2, main.lastClickedPosition);
        assertNotNull(main.interstitialAd);
        // A different instance afterwards shows that a replacement ad was loaded.
        assertNotSame(shown, main.interstitialAd);
        Bundle data = Taps.follow(main, SecondActivity.class).getIntent().getBundleExtra("data_main");
        // Position 2 maps to id 3, "Love".
        assertEquals(3, data.getInt("category_id"));
        assertEquals("Love", data.getString("category_title"));
    }

    @Test
    public void tapWithoutAdOpensDirectly() {
        // Clearing the field forces the direct path. Row 1 is "Missing You".
        main.interstitialAd = null;
        Taps.tapRow(list, 1);
        Bundle data = Taps.follow(main, SecondActivity.class).getIntent().getBundleExtra("data_main");
        assertEquals("Missing You", data.getString("category_title"));
    }

    @Test
    public void shareAppSendsTheStoreLinkAndCancelsTheDialog() {
        shadowOf(main).clickMenuItem(R.id.action_share_app);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the click run before the chooser is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent shared = Taps.chosen(main);
        assertEquals("http://play.google.com/store/apps/details?id=son.tung.mtp.imissyouquotes",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        // The positive click also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    private String rowText(int position) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        TextView row = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_main_content);
        return row.getText().toString();
    }
}

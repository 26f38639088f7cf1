/*
 * Drives the quote screens, starting from the launcher: the category list, the quote list of the
 * "Love" category, the quote pager with its heart, share, random and back buttons, and the
 * favourites list. Each test navigates from the field main with Taps and reads the started
 * intents. ThirdActivity.viewPager and favoriteFlags are static, so the tests read them through
 * the class and see the most recently built pager. Favourite state is checked three ways: in the
 * flag array, in the heart icon and in the contents table. The expected texts and counts assume
 * "Love" is launcher row 2 with three quotes.
 */
package son.tung.mtp.imissyouquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.ui.QuotePageFragment;
import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from a freshly built
     * launcher.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** From the launcher: category "Love" (row 2), then its quote at {@code position}. */
    private ThirdActivity openLoveQuote(int position) {
        Taps.tapRow(main.findViewById(R.id.main_recyclerview), 2);
        SecondActivity second = Taps.follow(main, SecondActivity.class);
        Taps.tapRow(second.findViewById(R.id.second_recyclerview), position);
        return Taps.follow(second, ThirdActivity.class);
    }

    /**
     * Casts every fragment in the manager to QuotePageFragment. It picks the page whose
     * contentPosition equals the static pager's current item, rather than the visible-hint check
     * the picture tests use.
     */
    private static QuotePageFragment currentPage(ThirdActivity third) {
        for (Fragment fragment : third.getSupportFragmentManager().getFragments()) {
            QuotePageFragment page = (QuotePageFragment) fragment;
            if (page.contentPosition == ThirdActivity.viewPager.getCurrentItem()) {
                return page;
            }
        }
        throw new AssertionError("no page at " + ThirdActivity.viewPager.getCurrentItem());
    }

    /**
     * Drawables inflated from the same resource share one ConstantState, so identity here means
     * the icon is the red heart.
     */
    private static boolean showsRedHeart(QuotePageFragment page) {
        return page.favoriteView.getDrawable().getConstantState()
                == page.context.getDrawable(R.drawable.ic_favorite_red_24dp).getConstantState();
    }

    @Test
    public void categoryListsItsQuotesAndATapOpensThePagerAtIt() {
        Taps.tapRow(main.findViewById(R.id.main_recyclerview), 2);
        SecondActivity second = Taps.follow(main, SecondActivity.class);
        assertEquals("Love", ((TextView) second.findViewById(R.id.second_title)).getText().toString());
        RecyclerView list = second.findViewById(R.id.second_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_second_content);
        assertEquals("With you, home is a person and not a place.", row.getText().toString());

        Taps.tapRow(list, 1);
        // getNextStartedActivity consumes the intent the tap started. The category id is 3 even
        // though the launcher row was 2, while content_position repeats the tapped row, 1.
        Bundle data = shadowOf(second).getNextStartedActivity().getBundleExtra("data_second");
        assertEquals(3, data.getInt("category_id"));
        assertEquals("Love", data.getString("category_title"));
        assertEquals(1, data.getInt("content_position"));
        assertEquals(3, data.getInt("content_count"));
    }

    @Test
    public void pagerOpensAtTheTappedQuoteAndPagesOn() {
        ThirdActivity third = openLoveQuote(1);
        assertEquals(1, ThirdActivity.viewPager.getCurrentItem());
        QuotePageFragment page = currentPage(third);
        // Page numbers are one-based: position 1 shows "#2".
        assertEquals("#2", page.pageNumberView.getText().toString());
        assertEquals("With you, home is a person and not a place.", page.contentView.getText().toString());

        ThirdActivity.viewPager.setCurrentItem(2);
        assertEquals("#3", currentPage(third).pageNumberView.getText().toString());
    }

    @Test
    public void heartFlipsTheFlagTheIconAndTheTableAndSurvivesARestart() {
        ThirdActivity third = openLoveQuote(0);
        QuotePageFragment page = currentPage(third);
        assertFalse(showsRedHeart(page));
        page.favoriteView.performClick();
        // favoriteFlags is indexed by pager position, and 1 marks a hearted quote.
        assertEquals(1, ThirdActivity.favoriteFlags[0]);
        assertTrue(showsRedHeart(page));
        assertEquals(1, favoriteFlag(page.contentId));

        // Rebuilding the pager from the same intent shows the red heart again, which shows the
        // flag was read back from storage. The click that follows clears it in all three places.
        ThirdActivity again = Robolectric.buildActivity(ThirdActivity.class, third.getIntent()).setup().get();
        QuotePageFragment restarted = currentPage(again);
        assertTrue(showsRedHeart(restarted));
        restarted.favoriteView.performClick();
        assertEquals(0, ThirdActivity.favoriteFlags[0]);
        assertFalse(showsRedHeart(restarted));
        assertEquals(0, favoriteFlag(page.contentId));
    }

    /**
     * Opens its own helper on main's context and reads the favorite column of the row with that
     * id. The cursor and the helper are both closed before returning.
     */
    private int favoriteFlag(int contentId) {
        DatabaseHelper helper = new DatabaseHelper(main);
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT favorite FROM contents WHERE id = ?",
                new String[]{String.valueOf(contentId)});
        c.moveToFirst();
        int favorite = c.getInt(0);
        c.close();
        helper.close();
        return favorite;
    }

    @Test
    public void favoritesListTheHeartedQuotesAndOpenThePagerOnThem() {
        ThirdActivity third = openLoveQuote(2);
        // Hearts the third Love quote, the one row the favourites list below expects.
        currentPage(third).favoriteView.performClick();

        shadowOf(main).clickMenuItem(R.id.action_favorite);
        FavoriteActivity favorites = Taps.follow(main, FavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.favorite_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        Taps.tapRow(list, 0);
        ThirdActivity pager = Taps.follow(favorites, ThirdActivity.class);
        // A pager opened from favourites titles itself "Favorites" rather than with a category
        // name.
        assertEquals("Favorites", ((TextView) pager.findViewById(R.id.third_title)).getText().toString());
        assertEquals("My favourite place is anywhere beside you.",
                currentPage(pager).contentView.getText().toString());

        favorites.findViewById(R.id.favorite_close).performClick();
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void shareSendsTheCurrentQuotesTrimmedText() {
        ThirdActivity third = openLoveQuote(0);
        // The list entry is edited before paging to it. The expected text shows that share sends
        // the current quote with its leading and trailing spaces and newline trimmed.
        third.quotes.get(1).content = "  Padded quote \n";
        ThirdActivity.viewPager.setCurrentItem(1);
        third.findViewById(R.id.third_share).performClick();
        // Taps.chosen fails unless a chooser was started, and it returns the intent wrapped inside
        // it.
        assertEquals("Padded quote", Taps.chosen(third).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void randomJumpsToAnyPage() {
        ThirdActivity third = openLoveQuote(0);
        Set<Integer> seen = new HashSet<>();
        // If each click picked uniformly among 3 pages, a page would stay unseen after 40 clicks
        // with chance about 3 × (2/3)^40 ≈ 3 × 10^-7.
        for (int i = 0; i < 40; i++) {
            third.findViewById(R.id.third_random).performClick();
            seen.add(ThirdActivity.viewPager.getCurrentItem());
        }
        // Exact set equality also proves no click lands outside positions 0 to 2.
        assertEquals(Set.of(0, 1, 2), seen);
    }

    @Test
    public void backShowsTheAdWhoseDismissalFinishesAndWithoutOneFinishes() {
        ThirdActivity third = openLoveQuote(0);
        // With an ad loaded, back shows it and clears the field, and the ad's dismissal finishes
        // the activity.
        third.findViewById(R.id.third_back).performClick();
        assertNull(third.interstitialAd);
        assertTrue(third.isFinishing());

        ThirdActivity noAd = Robolectric.buildActivity(ThirdActivity.class, third.getIntent()).setup().get();
        // Clearing the field forces the no-ad path, where back finishes the activity at once.
        noAd.interstitialAd = null;
        noAd.findViewById(R.id.third_back).performClick();
        assertTrue(noAd.isFinishing());
    }
}

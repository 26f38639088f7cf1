/*
 * Drives the picture screens: opens the grid from the launcher's first row, waits until every cell
 * has a drawable, and checks that tapping a cell starts the pager at that picture. The first tap
 * happens while the grid still holds an interstitial, and the second happens after that ad is used
 * up. openGrid and shownImage are the shared helpers, and Taps supplies the taps, the activity
 * starts and the waiting.
 */
package son.tung.mtp.imissyouquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.ImagePageFragment;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

    /**
     * setup() runs the launcher through create, start and resume. Taps.follow then fails unless
     * the intent from tapping row 0 targets the grid activity.
     */
    private static GridViewImageActivity openGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tapRow(main.findViewById(R.id.main_recyclerview), 0);
        return Taps.follow(main, GridViewImageActivity.class);
    }

    /** The picture of the page the pager shows (its primary item). */
    private static int shownImage(PagerImageActivity pager) {
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            // Relies on only the pager's primary page carrying the user-visible hint, so the first
            // fragment with it is the page on screen.
            if (fragment.getUserVisibleHint()) {
                return ((ImagePageFragment) fragment).imageId;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void picturesRowShowsEveryPictureInTheGrid() throws InterruptedException {
        GridViewImageActivity grid = openGrid();
        GridView gridView = grid.findViewById(R.id.gridview_image);
        // Every picture must be laid out as a child at once, so child index equals picture index
        // below.
        assertEquals(GridViewImageActivity.imageIds.length, gridView.getChildCount());
        // Images load in the background. await polls up to 100 times, sleeping 50 ms and idling
        // the main looper each time (about 5 s), and returns quietly on timeout, so the loop after
        // it does the failing.
        Taps.await(() -> {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                if (((ImageView) gridView.getChildAt(i).findViewById(R.id.imageview_cover_art)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < gridView.getChildCount(); i++) {
            assertNotNull(((ImageView) gridView.getChildAt(i).findViewById(R.id.imageview_cover_art)).getDrawable());
        }
    }

    @Test
    public void cellTapOpensThePagerAtThatPictureThroughTheAdOrDirectly() {
        GridViewImageActivity grid = openGrid();
        GridView gridView = grid.findViewById(R.id.gridview_image);
        assertNotNull(grid.interstitialAd);
        // This tap goes through the ad: the field is cleared afterwards, yet the pager is still
        // started at position 2.
        gridView.performItemClick(gridView.getChildAt(2), 2, 0);
        assertNull(grid.interstitialAd);
        PagerImageActivity pager = Taps.follow(grid, PagerImageActivity.class);
        assertEquals(GridViewImageActivity.imageIds[2], shownImage(pager));
        ViewPager viewPager = pager.findViewById(R.id.pager_image);
        assertEquals(GridViewImageActivity.imageIds.length, viewPager.getAdapter().getCount());
        viewPager.setCurrentItem(3);
        assertEquals(GridViewImageActivity.imageIds[3], shownImage(pager));

        // With the ad already gone, this tap opens the pager directly. follow reads only this new
        // start because getNextStartedActivity consumed the first.
        gridView.performItemClick(gridView.getChildAt(1), 1, 0);
        assertEquals(GridViewImageActivity.imageIds[1], shownImage(Taps.follow(grid, PagerImageActivity.class)));
    }
}

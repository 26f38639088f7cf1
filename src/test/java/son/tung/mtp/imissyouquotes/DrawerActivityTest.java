/*
 * Robolectric tests that reach DrawerActivity the way a user does: from MainActivity through the
 * "Love" category and its first quote to the pager's edit control, using the Taps helpers to move
 * between screens. They cover the picture and thumbnail strip, the picker result, the long-press
 * text dialog, the cycles of the style buttons, saving and sharing the framed image through
 * MediaStore, and the back and up paths.
 */
package son.tung.mtp.imissyouquotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import database.DatabaseHelper;

/**
 * NATIVE graphics mode makes decoded bitmaps hold real pixels, which the colour comparisons depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerActivityTest {
    /**
     * The first seeded "Love" quote, at position 0 of category id 3.
     */
    private static final String QUOTE = "Love is the small kindness repeated every day.";

    /** From the launcher: category "Love", its first quote, then the pager's edit control. */
    private final DrawerActivity drawer = openDrawer();

    /**
     * Each call walks the whole path from a new MainActivity, so a test can open a second drawer.
     * Row 2 is id 3, "Love", and row 0 of its quotes is QUOTE.
     */
    private static DrawerActivity openDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tapRow(main.findViewById(R.id.main_recyclerview), 2);
        SecondActivity second = Taps.follow(main, SecondActivity.class);
        Taps.tapRow(second.findViewById(R.id.second_recyclerview), 0);
        ThirdActivity third = Taps.follow(second, ThirdActivity.class);
        // The edit control is what starts DrawerActivity, here with the pager at position 0.
        third.findViewById(R.id.third_edit).performClick();
        return Taps.follow(third, DrawerActivity.class);
    }

    /**
     * Requires a BitmapDrawable and reads its centre pixel. For a 7 by 5 bitmap that is (3, 2).
     */
    private int centreColour(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Decodes the picture resource directly and returns its top-left pixel, which is what
     * mainImage is compared against.
     */
    private int pictureColour(int index) {
        return BitmapFactory.decodeResource(drawer.getResources(), GridViewImageActivity.imageIds[index]).getPixel(0, 0);
    }

    @Test
    public void quoteShowsOverAPictureThatThumbnailsAndThePickerSwitch() throws Exception {
        // selectedImageIndex is static on DrawerActivity and names the picture shown first.
        assertEquals(QUOTE, drawer.quoteTextView.getText().toString());
        assertEquals(pictureColour(DrawerActivity.selectedImageIndex), centreColour(drawer.mainImage.getDrawable()));
        RecyclerView thumbnails = drawer.thumbnailRecycler;
        // One thumbnail per picture plus one extra item at the end. With four pictures, the count
        // is 5 and index 4 is the extra.
        assertEquals(GridViewImageActivity.imageIds.length + 1, thumbnails.getAdapter().getItemCount());

        // The next picture, wrapping around: index 3 gives (3 + 1) % 4 = 0.
        int other = (DrawerActivity.selectedImageIndex + 1) % GridViewImageActivity.imageIds.length;
        Drawable before = drawer.mainImage.getDrawable();
        Taps.tapRow(thumbnails, other);
        // The test waits for mainImage to hold a different, non-null drawable, so the swap need
        // not finish within the tap.
        Taps.await(() -> drawer.mainImage.getDrawable() != null && drawer.mainImage.getDrawable() != before);
        assertEquals(pictureColour(other), centreColour(drawer.mainImage.getDrawable()));

        // Index imageIds.length is the extra item, which starts an ACTION_PICK for images and
        // waits for a result.
        Taps.tapRow(thumbnails, GridViewImageActivity.imageIds.length);
        Intent pick = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A 7 by 5 yellow PNG is registered under a media URI, so the result's data URI can be
        // opened and decoded.
        Bitmap picked = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.YELLOW);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/99");
        shadowOf(drawer.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(drawer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The picked image replaces mainImage at its own size, 7 wide, with no waiting.
        Bitmap shown = ((BitmapDrawable) drawer.mainImage.getDrawable()).getBitmap();
        assertEquals(7, shown.getWidth());
        assertEquals(Color.YELLOW, shown.getPixel(3, 2));

        // An OK result with no data URI shows the retry toast instead.
        shadowOf(drawer).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressEditsTheTextInADialog() {
        // currentDialog holds the dialog that the long press opened.
        drawer.quoteTextView.performLongClick();
        AlertDialog dialog = drawer.currentDialog;
        assertTrue(dialog.isShowing());
        EditText content = dialog.findViewById(R.id.dialog_content);
        // Random text fills the field with a quote. The count of exactly 1 shows it is one stored
        // row's content.
        dialog.findViewById(R.id.dialog_random_text).performClick();
        assertEquals(1, DatabaseUtils.queryNumEntries(new DatabaseHelper(drawer).getReadableDatabase(), "contents",
                "content = ?", new String[]{content.getText().toString()}));
        // Done trims surrounding whitespace: "  Made by me \n" becomes "Made by me".
        content.setText("  Made by me \n");
        dialog.findViewById(R.id.dialog_done).performClick();
        assertEquals("Made by me", drawer.quoteTextView.getText().toString());
        assertFalse(dialog.isShowing());

        drawer.quoteTextView.performLongClick();
        AlertDialog second = drawer.currentDialog;
        ((EditText) second.findViewById(R.id.dialog_content)).setText("discarded");
        // Exit closes the dialog without applying "discarded", so the earlier text stays.
        second.findViewById(R.id.dialog_exit).performClick();
        assertFalse(second.isShowing());
        assertEquals("Made by me", drawer.quoteTextView.getText().toString());
    }

    @Test
    public void stylesCycleAsTheCommentsSay() {
        // Colour: one click gives an opaque colour, nine clicks in total give black, and the tenth
        // gives white.
        click(drawer.colorButton, 1);
        assertEquals(255, Color.alpha(drawer.quoteTextView.getCurrentTextColor()));
        click(drawer.colorButton, 8);
        assertEquals(Color.BLACK, drawer.quoteTextView.getCurrentTextColor());
        click(drawer.colorButton, 1);
        assertEquals(Color.WHITE, drawer.quoteTextView.getCurrentTextColor());

        // Size: one click gives 20, and thirteen in total give 14, so the cycle wraps.
        click(drawer.textSizeButton, 1);
        assertEquals(20f, drawer.quoteTextView.getTextSize(), 0.01f);
        click(drawer.textSizeButton, 12);
        assertEquals(14f, drawer.quoteTextView.getTextSize(), 0.01f);

        // Font: it starts at fonts[3], three clicks reach fonts[6], and one more goes back to
        // fonts[0], so the index wraps after 6.
        assertEquals(drawer.fonts[3], drawer.quoteTextView.getTypeface());
        click(drawer.fontButton, 3);
        assertEquals(drawer.fonts[6], drawer.quoteTextView.getTypeface());
        click(drawer.fontButton, 1);
        assertEquals(drawer.fonts[0], drawer.quoteTextView.getTypeface());

        // Position: one click sets the frame gravity to right and centred vertically, and sets the
        // text's horizontal gravity to right. Five clicks in total give top-left.
        click(drawer.positionButton, 1);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT,
                ((FrameLayout.LayoutParams) drawer.quoteTextView.getLayoutParams()).gravity);
        assertEquals(Gravity.RIGHT, drawer.quoteTextView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(drawer.positionButton, 4);
        assertEquals(Gravity.TOP | Gravity.LEFT,
                ((FrameLayout.LayoutParams) drawer.quoteTextView.getLayoutParams()).gravity);

        // Image alpha goes to 0.3 after one click and 0.4 after two, a step of 0.1.
        click(drawer.alphaButton, 1);
        assertEquals(0.3f, drawer.mainImage.getAlpha(), 0.001f);
        click(drawer.alphaButton, 1);
        assertEquals(0.4f, drawer.mainImage.getAlpha(), 0.001f);
    }

    private static void click(View control, int times) {
        for (int i = 0; i < times; i++) {
            control.performClick();
        }
    }

    @Test
    public void saveWritesTheFrameAsAJpegIntoPictures() {
        ShadowContentResolver resolver = shadowOf(drawer.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver gives the first insert id 1 under EXTERNAL_CONTENT_URI, so this
        // stream receives the saved bytes.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), written);
        shadowOf(drawer).clickMenuItem(R.id.action_save_drawer);

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The name is i_miss_you_ followed by 8 digits, an h, 6 digits and .jpg, saved under
        // Pictures.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("i_miss_you_\\d{8}h\\d{6}\\.jpg"));
        assertEquals(Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // The image is as wide as captureLayout, and its bytes begin with the two-byte JPEG start
        // marker.
        assertEquals(drawer.captureLayout.getWidth(), saved.getWidth());
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(written.toByteArray(), 2));
        assertEquals("Image is saved on Picture folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHandsTheInsertedImageToAChooser() {
        // Sharing first inserts the image, titled "Captions", then passes its content URI to a
        // chooser as EXTRA_STREAM.
        shadowOf(drawer).clickMenuItem(R.id.action_share_drawer);
        ShadowContentResolver.InsertStatement insert = shadowOf(drawer.getContentResolver()).getInsertStatements().get(0);
        assertEquals("Captions", insert.getContentValues().getAsString(MediaStore.Images.Media.TITLE));
        Intent shared = Taps.chosen(drawer);
        assertEquals("image/jpeg", shared.getType());
        // The trailing /id is stripped before comparing, since the id is assigned at insert time.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).toString().replaceAll("/\\d+$", ""));
    }

    @Test
    public void backShowsTheAdAndUpWithoutOneFinishes() {
        // With an ad loaded, back clears interstitialAd and the activity finishes.
        drawer.onBackPressed();
        assertNull(drawer.interstitialAd);
        assertTrue(drawer.isFinishing());

        DrawerActivity noAd = openDrawer();
        // A second drawer with its ad removed by hand checks the up path.
        noAd.interstitialAd = null;
        ViewGroup toolbar = noAd.findViewById(R.id.toolbar_drawer);
        // Clicks every ImageButton child of the toolbar, which includes the navigation button.
        // Without an ad, the activity finishes at once.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(noAd.isFinishing());
    }
}

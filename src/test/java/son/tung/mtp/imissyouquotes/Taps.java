package son.tung.mtp.imissyouquotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the user's finger and the host do in the tests: tap a list row, start the activity that
 * the last screen asked for, wait for background work such as Glide's.
 */
final class Taps {
    private Taps() {
    }

    /** A single tap, after a pause that keeps it from making a double tap with the last one. */
    static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A row that is not laid out yet has no holder, and this throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // This is the centre of the row's visible part: top -20, bottom 100 and list height 600
        // give y = 50.
        float x = (Math.max(row.getLeft(), 0) + Math.min(row.getRight(), list.getWidth())) / 2f;
        float y = (Math.max(row.getTop(), 0) + Math.min(row.getBottom(), list.getHeight())) / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Starts the activity that {@code from} last started, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This takes the intent off the queue; a second call for one start finds none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent a chooser that {@code from} last started offers. */
    static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, about 5 s. It ends without failing if done never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

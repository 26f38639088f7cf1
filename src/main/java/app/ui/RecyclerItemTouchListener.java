package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Detects single taps on RecyclerView items and reports them without ever consuming the touch
 * stream.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        // Returning true marks only a completed single tap, so scrolls and long
                        // presses do not count as clicks.
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // distance from left and top
        float x = event.getX();
        float y = event.getY();

        // used to check if the click is on RecyclerView item or not,
        View child = null;
        // Children are scanned from last to first, so the topmost overlapping view wins;
        // translation is added so that animated items still hit correctly.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i --) {
            View candidate = recyclerView.getChildAt(i);
            float translationX = candidate.getTranslationX();
            float translationY = candidate.getTranslationY();

            if (x >= candidate.getLeft() + translationX
                    && x <= candidate.getRight() + translationX
                    && y >= candidate.getTop() + translationY
                    && y <= candidate.getBottom() + translationY) {
                child = candidate;
                break;
            }
        }

        // if the tap is on a RecyclerView item, notify the listener; the event is never intercepted
        if (child != null && listener != null && gestureDetector.onTouchEvent(event)) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            // The position is NO_POSITION when the child has no view holder.
            listener.onItemClick(child, holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION);
        }
        // Returning false lets the RecyclerView keep handling scrolling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // do nothing
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // do nothing
    }
}

/*
 * Turns touches on a RecyclerView into item click and long-click callbacks by feeding intercepted
 * motion events to a GestureDetector. onInterceptTouchEvent stores the child view and adapter
 * position under each event in fields, and the gesture callbacks pass those stored values to the
 * OnItemClickListener, so they describe the most recently intercepted event.
 */
package braberio.youshon.com.framework.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    protected OnItemClickListener listener;
    private GestureDetector gestureDetector;
    private int childPosition;
    @Nullable
    private View childView;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        childPosition = rv.getChildAdapterPosition(childView);
        // With no child under the touch the short-circuit skips the detector, so that event never
        // reaches the gesture callbacks.
        return childView != null && gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    protected class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes the detector report a down event as handled, and the intercept
            // method returns that result.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (childView != null) {
                listener.onItemClick(childView, childPosition);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (childView != null) {
                listener.onItemLongClick(childView, childPosition);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Empty defaults, so a caller overrides only the callback it needs.
     */
    public static abstract class SimpleItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }

}

/*
 * ViewPager whose touch interception catches two exception types the parent's
 * onInterceptTouchEvent can throw. It logs them instead of letting them propagate.
 */
package braberio.youshon.com.mine.photoview.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import braberio.youshon.com.util.Logger;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Starts false, so after a caught exception the pager does not intercept and the event
        // goes on to the child view.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger.error("HackyViewPager", "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.error("HackyViewPager", "hacky viewpager error2");
        }
        return result;
    }

}

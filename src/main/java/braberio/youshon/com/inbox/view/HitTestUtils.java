/*
 * Tests whether a point lies inside a view's bounds shifted by its translation.
 */
package braberio.youshon.com.inbox.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * view触碰
 */
public class HitTestUtils {

    public static boolean isPointInView(View view, int rawX, int rawY) {
        // Adding 0.5 before the int cast rounds positive translations: 4.6 becomes 5.
        int offsetX = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        int offsetY = (int) (ViewCompat.getTranslationY(view) + 0.5f);

        // Bounds are relative to the parent, so rawX and rawY must be in the same coordinates.
        // With left 10, right 110 and offset 5, X values from 15 to 115 inclusive hit.
        int left = view.getLeft() + offsetX;
        int right = offsetX + view.getRight();
        int top = view.getTop() + offsetY;
        int bottom = offsetY + view.getBottom();

        return rawX >= left && rawX <= right && rawY >= top && rawY <= bottom;
    }
}

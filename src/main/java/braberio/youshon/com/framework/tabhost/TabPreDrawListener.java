/*
 * Defers divider setup until the tab view is measured: on a pre-draw pass before the wrapper is
 * initialized, it hands the measured height and pending tab indices to the tab manager, then sets
 * the flag.
 */
package braberio.youshon.com.framework.tabhost;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

class TabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TabHostWrapper wrapper;
    final View view;
    final List pendingIndices;

    TabPreDrawListener(TabHostWrapper wrapper, View view, List pendingIndices) {
        this.wrapper = wrapper;
        this.view = view;
        this.pendingIndices = pendingIndices;
    }

    @Override
    public boolean onPreDraw() {
        // Runs once, as soon as the tab view has a measured height
        if (!wrapper.initialized) {
            int h = view.getMeasuredHeight();
            // An empty list skips addDividers but still marks the wrapper initialized.
            if (pendingIndices.size() != 0) {
                wrapper.tabManager.addDividers(pendingIndices, h);
            }
            wrapper.initialized = true;
        }
        // Returning true lets the current frame draw.
        return true;
    }
}

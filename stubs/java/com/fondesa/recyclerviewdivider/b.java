// Stand-in for the fondesa recycler-view-divider library (com.fondesa:recycler-view-divider),
// which no registry here serves. Holds only the members that the app calls.
package com.fondesa.recyclerviewdivider;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class b {

    private b() {
    }

    /**
     * Called by SubInitManager after the device checks are reported, and by AppLifecycleTracker on
     * every activity creation while reporting is on. Nothing in the callers tells what it does with
     * no arguments and no result, so the stand-in does nothing.
     */
    public static void b() {
    }

    /**
     * The layout direction of a linear (or grid) layout manager, as AppDividerItemDecoration reads
     * it: a right-to-left view lays a horizontal list from the right unless reverseLayout flips it
     * back, and a reversed vertical list stacks from the bottom.
     */
    public static LayoutDirection d(LinearLayoutManager layoutManager) {
        boolean rtl = layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean vertical = layoutManager.getOrientation() == RecyclerView.VERTICAL;
        boolean reversed = layoutManager.getReverseLayout();
        boolean rightToLeft = vertical ? rtl : rtl != reversed;
        return new LayoutDirection(
                rightToLeft ? LayoutDirection.Horizontal.RIGHT_TO_LEFT : LayoutDirection.Horizontal.LEFT_TO_RIGHT,
                vertical && reversed ? LayoutDirection.Vertical.BOTTOM_TO_TOP : LayoutDirection.Vertical.TOP_TO_BOTTOM);
    }
}

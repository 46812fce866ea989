// Stand-in for the fondesa recycler-view-divider library (com.fondesa:recycler-view-divider),
// which no registry here serves. Holds only the members that the app calls.
package com.fondesa.recyclerviewdivider;

/** Orientation of a grid (the direction its lines run) or of a divider. */
public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    /** True for HORIZONTAL. */
    public boolean isHorizontal() {
        return this == HORIZONTAL;
    }

    /** True for VERTICAL. */
    public boolean isVertical() {
        return this == VERTICAL;
    }
}

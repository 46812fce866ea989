// Stand-in for the fondesa recycler-view-divider library (com.fondesa:recycler-view-divider),
// which no registry here serves. Holds only the members that the app calls.
package com.fondesa.recyclerviewdivider;

/** The order in which a layout manager places its items on each axis. */
public final class LayoutDirection {

    public enum Horizontal { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    public enum Vertical { TOP_TO_BOTTOM, BOTTOM_TO_TOP }

    private final Horizontal horizontal;
    private final Vertical vertical;

    public LayoutDirection(Horizontal horizontal, Vertical vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public Horizontal getHorizontal() {
        return horizontal;
    }

    public Vertical getVertical() {
        return vertical;
    }
}

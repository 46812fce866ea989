// Stand-in for the fondesa recycler-view-divider library (com.fondesa:recycler-view-divider),
// which no registry here serves. Holds only the members that the app calls.
package com.fondesa.recyclerviewdivider;

/** The logical side of an item a divider sits on. */
public enum Side {
    START,
    TOP,
    END,
    BOTTOM
}

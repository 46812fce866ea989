// Stand-in for the fondesa recycler-view-divider library (com.fondesa:recycler-view-divider),
// which no registry here serves. Holds only the members that the app calls.
package com.fondesa.recyclerviewdivider;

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
}

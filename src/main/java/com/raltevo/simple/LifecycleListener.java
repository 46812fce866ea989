package com.raltevo.simple;

/**
 * Told by AppLifecycleTracker when the app comes to the foreground (its first activity starts)
 * and when it goes to the background (its last activity stops).
 */
public interface LifecycleListener {
    /**
     * inForeground is the state just entered.
     */
    void onForegroundChanged(boolean inForeground);
}

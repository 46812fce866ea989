package com.raltevo.simple;

/**
 * {@link LifecycleListener2} implementation that does nothing on any lifecycle event.
 */
public class EmptyLifecycleListener implements LifecycleListener2 {
    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}

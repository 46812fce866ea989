package com.raltevo.simple;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout watcher tied to an Activity: AreaLayoutListener (kind 2) resizes the content view to the
 * area the soft keyboard leaves.
 */
public final class DelayedLayoutAction {

    public final Object rootView;
    public final Object layoutParams;
    /**
     * The last visible window height AreaLayoutListener saw (0 until its first layout pass).
     */
    public int delay;

    // The loader-task role (Presenter/Item constructor and compute(), image-loader internals that stay
    // out of the build) dropped.

    public DelayedLayoutAction(final Activity activity) {
        // Takes the first child of the window content frame; throws NullPointerException if the
        // Activity has not set its content view yet.
        this.rootView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        ((View)rootView).getViewTreeObserver().addOnGlobalLayoutListener(new AreaLayoutListener(this, activity));
        this.layoutParams = (FrameLayout.LayoutParams) ((View)rootView).getLayoutParams();
    }
}

package com.raltevo.simple;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Has two unrelated roles chosen by constructor: a deferred loader task, or a layout watcher tied
 * to an Activity.
 */
public final class DelayedLayoutAction implements WorkerExecutor.Task {

    public final Object rootView;
    public final Object layoutParams;
    /**
     * Only the task constructor sets this; after the Activity constructor it stays 0.
     */
    public int delay;

    public DelayedLayoutAction(final Presenter presenter, final Item item, int delay) {
        this.rootView = presenter;
        this.layoutParams = item;
        this.delay = delay;
    }

    /**
     * Valid only on objects built with the Presenter constructor; on the Activity form the casts
     * throw ClassCastException.
     */
    @Override
    public Object compute() {
        ((Presenter)rootView).loader.load(
                (Item) layoutParams,
                delay + 1);
        return null;
    }

    public DelayedLayoutAction(final Activity activity) {
        // Takes the first child of the window content frame; throws NullPointerException if the
        // Activity has not set its content view yet.
        this.rootView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        ((View)rootView).getViewTreeObserver().addOnGlobalLayoutListener(new AreaLayoutListener(this, activity));
        this.layoutParams = (FrameLayout.LayoutParams) ((View)rootView).getLayoutParams();
    }
}

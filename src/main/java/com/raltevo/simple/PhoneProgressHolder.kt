package com.raltevo.simple

import android.view.View
import android.widget.ProgressBar

/**
 * Keeps the web page's loading view and the callbacks posted for it, so the activity can drop them
 * in onDestroy. The loading view is the page's progress bar: the web clients show it when a page
 * starts and move or fade it as the page loads.
 */
class PhoneProgressHolder(loadingView: View?) {
    /**
     * Never starts null: without a loading view the list is empty.
     */
    var views: MutableList<View>? = loadingView?.let { mutableListOf(it) } ?: mutableListOf()
    var callbacks: MutableList<Runnable>? = mutableListOf()

    /**
     * Lazy cast: a loading view that is null or not a ProgressBar fails only on first access.
     */
    val progressBar: ProgressBar by lazy { loadingView as ProgressBar }

    val progressView: View get() = progressBar

    /** Set once the page reported 100 and the bar started fading out. */
    var finished = false
}

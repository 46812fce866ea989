package com.raltevo.simple

import android.view.View

/**
 * Keeps the web page's loading view and the callbacks posted for it, so the activity can drop them
 * in onDestroy.
 */
class PhoneProgressHolder(loadingView: View?) {
    var views: MutableList<View>? = loadingView?.let { mutableListOf(it) } ?: mutableListOf()
    var callbacks: MutableList<Runnable>? = mutableListOf()
}

package com.raltevo.simple

import android.view.View

/** Reports a click on this view to the analytics tracker under [event]. */
fun View.clickTrackingEvent(event: String) {
    // The view only supplies the context. No extra properties are sent.
    UmengTracker.track(context, event, null)
}

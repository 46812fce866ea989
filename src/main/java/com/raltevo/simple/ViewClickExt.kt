package com.raltevo.simple

import android.view.View

/** Throttled click (see [ViewClickBinder]): a second tap within its interval is ignored. */
fun View.singleClick(action: (View) -> Unit) = ViewClickBinder.bindClick(this, action)

/** Throttled click (see [ViewClickBinder]). */
fun View.click(action: (View) -> Unit) = ViewClickBinder.bindClick(this, action)

/** The tag logs are written under: the simple name of the caller's class. */
fun Any.logTag(): String = javaClass.simpleName

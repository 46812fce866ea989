/*
 * A click listener, usable as a (View) -> Unit, that finishes the notice center activity it was
 * given.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.notice.NoticeCenterActivity

class NoticeCenterCloseAction(
    val activity: NoticeCenterActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

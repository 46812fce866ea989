/*
 * Click handler that opens DebugActivity from the about fragment's context, and does nothing while
 * the fragment has no context.
 */
package com.raltevo.simple

import android.view.View

class OpenDebugClickListener(private val cfl: AboutFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        cfl.context?.let {
            ActivityLauncher.start(
                it,
                DebugActivity::class.java
            )
        }
    }
}

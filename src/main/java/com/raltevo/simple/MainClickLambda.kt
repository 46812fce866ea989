/*
 * Click handler that deselects the fourth tab, selects the second, then posts ShowDelayedRunnable
 * with 2 after 200 ms.
 */
package com.raltevo.simple

import android.view.View

class MainClickLambda(private val activity: MainActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        with(activity) {
            setFourthTabSelected(false)
            setSecondTabSelected(true)
            MainHandlerHolder.handler.postDelayed(ShowDelayedRunnable(this, 2), 200)
        }
    }
}

/*
 * On click, selects the first tab, deselects the fourth, and 200 ms later posts MainActivityTask
 * with argument 1 on the main handler.
 */
package com.raltevo.simple

import android.view.View

class ThirdTabClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.setFourthTabSelected(false)
        activity.setFirstTabSelected(true)
        MainHandlerHolder.handler.postDelayed(MainActivityTask(activity, 1), 200)
    }
}

package com.raltevo.simple

import android.view.View

class FirstTabClickAction(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The fourth tab is deselected before the first is selected, so only one shows as
        // selected.
        activity.setFourthTabSelected(false)
        activity.setFirstTabSelected(true)
        // Opens voice translation after 200 ms, once the first tab's selection has been applied.
        MainHandlerHolder.handler.postDelayed(MainActivityTask(activity, 0), 200)
    }
}

package com.raltevo.simple

import android.view.View

class MainTabClickAction(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.setFourthTabSelected(false)
        activity.setFifthTabSelected(true)
        // Opens simultaneous translation after 200 ms, once the fifth tab's selection has been applied.
        MainHandler.handler.postDelayed(ShowDelayedRunnable(activity, 0), 200L)
    }
}

package com.raltevo.simple

import android.view.View

/** The fourth tab is the home page this activity shows: it only takes the selection back. */
class FourthTabClickAction(private val activity: MainActivity) : (View) -> Unit {
    /**
     * Nothing is posted, so the page stays as it is.
     */
    override fun invoke(view: View) {
        activity.setFourthTabSelected(true)
    }
}

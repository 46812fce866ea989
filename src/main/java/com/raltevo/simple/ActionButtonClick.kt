/*
 * Click handler that sends a favorite action to the page's view model, if one is set.
 */
package com.raltevo.simple

import android.view.View

internal class ActionButtonClick(private val host: TextTranslationPage) : (View) -> Unit {
    override fun invoke(view: View) {
        host.viewModel?.handleViewAction(ViewClickEvents.FavoriteClickAction)
    }
}

/*
 * Sends StartVoiceAction to the page's view model on any click; a null view model ignores it.
 */
package com.raltevo.simple

import android.view.View

class ViewClickHandler(
    private val host: TextTranslationPage
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        host.viewModel?.handleViewAction(ViewClickEvents.StartVoiceAction)
    }
}

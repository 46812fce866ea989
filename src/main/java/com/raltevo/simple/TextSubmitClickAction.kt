/*
 * Hides the keyboard only when the input has text, then always sends the text, even when empty, to
 * the view model.
 */
package com.raltevo.simple

import android.view.View

class TextSubmitClickAction(val host: TextTranslationPage) : (View) -> Unit {

    override fun invoke(v: View) {
        val text = host.binding?.inputEdit?.text.toString()
        if (text.isNotEmpty()) {
            KeyboardUtils.hide(host.view)
        }

        host.viewModel?.handleViewAction(
            ViewClickEvents.InputAreaPurgeClickAction(text)
        )
    }
}

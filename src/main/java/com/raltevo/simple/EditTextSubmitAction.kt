/*
 * Sends the edit text's current content to the page's view model as an InputAreaTtsPlayAction when
 * invoked; null text is passed on as null, and nothing happens without a view model.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatEditText

class EditTextSubmitAction(
    private val editText: AppCompatEditText,
    private val owner: TextTranslationPage
) : () -> Unit {
    override fun invoke() {
        val text = this.editText.text
        owner.viewModel?.handleViewAction(
            ViewClickEvents.InputAreaTtsPlayAction(text?.toString())
        )
    }
}

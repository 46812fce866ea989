/*
 * Hides the soft keyboard, then sends the current input text to the page's view model as an
 * InputCloseClickAction.
 */
package com.raltevo.simple

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

internal class TranslateClickListener(private val owner: TextTranslationPage) : (View) -> Unit {
    override fun invoke(p1: View) {
        KeyboardUtils.hideKeyboard(owner.view)
        val viewModel = owner.viewModel
        if (viewModel != null) {
            // A missing binding, edit field or text becomes an empty string; with no view model,
            // the text is never read.
            val inputText = owner.binding?.inputEdit?.text?.toString() ?: ""
            viewModel.handleViewAction(ViewClickEvents.InputCloseClickAction(inputText))
        }
    }
}

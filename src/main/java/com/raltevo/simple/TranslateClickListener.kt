package com.raltevo.simple

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

internal class TranslateClickListener(private val owner: TranslateFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        KeyboardUtils.hideKeyboard(owner.view)
        val viewModel = owner.viewModel
        if (viewModel != null) {
            // A missing binding or text yields an empty string, so the action is still sent.
            val inputText = owner.binding?.editText?.text?.toString() ?: ""
            viewModel.handleViewAction(TranslatorUiAction.InputCloseClickAction(inputText))
        }
    }
}

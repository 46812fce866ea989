package com.raltevo.simple

import android.view.View

/** The translate button: translates the text in the input box. */
class ActionButtonClickListener(private val page: TextTranslationPage) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing binding or input box yields an empty string, never null, and surrounding
        // spaces are trimmed.
        val content = page.binding?.inputEdit?.text?.toString()?.trim() ?: ""
        page.viewModel?.handleViewAction(ViewClickEvents.ButtonTranslatorClickAction(content))
    }
}

package com.raltevo.simple

import android.view.View

/** The speak button of the result card: reads the translation aloud. */
class SpeakClickListener(private val page: TextTranslationPage) : (View) -> Unit {
    override fun invoke(view: View) {
        page.viewModel?.handleViewAction(
            ViewClickEvents.ResultAreaTtsPlayAction(page.binding?.errorMessage?.text?.toString())
        )
    }
}

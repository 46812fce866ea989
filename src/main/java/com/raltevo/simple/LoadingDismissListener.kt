package com.raltevo.simple

/** The translation loading dialog was cancelled: the translation in flight is dropped. */
class LoadingDismissListener(private val page: TextTranslationPage) : () -> Unit {
    override fun invoke() {
        // Reuses SpeakerClickAction; a null view model makes this do nothing.
        page.viewModel?.handleViewAction(ViewClickEvents.SpeakerClickAction)
    }
}

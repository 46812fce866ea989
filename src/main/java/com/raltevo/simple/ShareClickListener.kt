package com.raltevo.simple

import android.view.View

/** The share button of the result card: offers the translation to other apps as plain text. */
class ShareClickListener(private val page: TextTranslationPage) : (View) -> Unit {
    override fun invoke(view: View) {
        // The shared text is whatever the errorMessage view shows.
        val text = page.binding?.errorMessage?.text?.toString()
        val activity = page.activity
        // Nothing is shared when the text is empty or the page has no activity.
        if (text.isNullOrEmpty() || activity == null) {
            return
        }
        AppContextHolder.shareText(activity, text)
    }
}

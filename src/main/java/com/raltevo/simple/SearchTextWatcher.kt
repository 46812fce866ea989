package com.raltevo.simple

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Search field watcher of the language pickers: shows the clear button while there is text and
 * runs the search 300 ms after the last change. Pending searches are queued on the main handler
 * under "search_delayed_token", which the dialogs drop in onDestroy.
 */
class SearchTextWatcher : TextWatcher {

    /**
     * kind picks the class host is cast to: 0 BottomDialog, 1 LanguageChoiceDialog, 2
     * LanguageSelectDialog.
     */
    private val kind: Int
    private val host: Any

    constructor(dialog: BottomDialog) {
        kind = 0
        host = dialog
    }

    constructor(dialog: LanguageChoiceDialog) {
        kind = 1
        host = dialog
    }

    constructor(dialog: LanguageSelectDialog) {
        kind = 2
        host = dialog
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val content = s?.toString().orEmpty()
        val binding = when (kind) {
            0 -> (host as BottomDialog).binding
            1 -> (host as LanguageChoiceDialog).binding
            else -> (host as LanguageSelectDialog).binding
        }
        // Empty text hides both the clear and the cancel controls.
        val visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        binding?.clearButton?.visibility = visibility
        binding?.cancelText?.visibility = visibility
        val search = when (kind) {
            0 -> DelegatingRunnable(host as BottomDialog, content)
            1 -> DelegatingRunnable(host as LanguageChoiceDialog, content)
            else -> DelegatingRunnable(host as LanguageSelectDialog, content)
        }
        val handler = MainHandlerHolder.handler
        // Dropping every callback under the token first leaves only the newest search pending, so
        // typing "abc" quickly runs one search, for "abc".
        handler.removeCallbacksAndMessages(TOKEN)
        // postAtTime counts on the uptimeMillis clock, so the delay is measured from now on that
        // clock.
        handler.postAtTime(search, TOKEN, SystemClock.uptimeMillis() + DELAY)
    }

    companion object {
        const val TOKEN = "search_delayed_token"
        const val DELAY = 300L
    }
}

/*
 * When invoked, it passes the text view's current text to the page's view model as a TTS play
 * action; a null view model skips this.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView

/**
 * 将文本框内容交给 ViewModel 处理
 */
class CopyTextLambda(
    val textTranslationPage: TextTranslationPage,
    val textView: AppCompatTextView
) : () -> Unit {
    override fun invoke() {
        textTranslationPage.viewModel?.handleViewAction(ViewClickEvents.ResultAreaTtsPlayAction(textView.text?.toString()))
    }
}

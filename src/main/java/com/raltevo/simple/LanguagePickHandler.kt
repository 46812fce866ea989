/*
 * Forwards a bottom-dialog language pick to the host page's view model as a
 * SourceLanguageAfterSelectAction, carrying the source or target flag, the chosen language and the
 * current input text.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

/**
 * 处理底部弹窗语言选择的回调接口实现。
 *
 * @param host 宿主 Fragment 实例，用于访问 ViewModel 和 binding。
 */
class LanguagePickHandler(val host: TextTranslationPage) : BottomDialog.LanguageSelectListener {
    override fun onLanguageSelected(sourceLanguageSelected: Boolean, bean: Language) {
        // With a null viewModel the pick is dropped; a null binding passes null text.
        host.viewModel?.handleViewAction(
            ViewClickEvents.SourceLanguageAfterSelectAction(
                sourceLanguageSelected,
                bean,
                host.binding?.inputEdit?.text?.toString()
            )
        )
    }
}

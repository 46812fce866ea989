/*
 * Hands the chosen target language to the page's view model, together with whether it came from
 * the recent list.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

/**
 * 选择语言
 */
class LanguageSelectListener(val viewModel: TextTranslationPage) :
    BottomDialog.LanguageSelectListener {
    override fun onLanguageSelected(isRecent: Boolean, bean: Language) {
        viewModel.viewModel?.handleViewAction(
            ViewClickEvents.TargetLanguageAfterSelectAction(
                isRecent,
                bean
            )
        )
    }

}

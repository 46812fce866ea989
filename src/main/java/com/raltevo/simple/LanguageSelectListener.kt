package com.raltevo.simple

import com.raltevo.simple.bean.Language

/**
 * 选择语言
 */
class LanguageSelectListener(val viewModel: TranslateFragment) :
    BottomDialog.SelectionListener {
    /**
     * Forwards the choice as a UI action; it is dropped silently when the fragment's viewModel is
     * null.
     */
    override fun onSelected(isRecent: Boolean, bean: Language) {
        viewModel.viewModel?.handleViewAction(
            TranslatorUiAction.SelectLanguageAction(
                isRecent,
                bean
            )
        )
    }

}

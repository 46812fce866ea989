/*
 * Receives the language picked in the source-language dialog and dispatches it to the fragment's
 * view model as a source-language selection, passing isRealDetected on as isRecentList.
 */
package com.raltevo.simple.module.camera.preview

import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.bean.Language

class SourceLanguageListener(
    private val fragment: CameraTranslationFragment,
) : LanguageSelectDialog.SelectListener {
    override fun onSelected(isRealDetected: Boolean, language: Language) {
        fragment.viewModel?.dispatch(
            CameraViewAction.SourceLanguageAfterSelectAction(
                isRecentList = isRealDetected,
                language = language,
            )
        )
    }
}

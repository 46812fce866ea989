/*
 * Receives the language picked in the target-language dialog and dispatches it to the fragment's
 * view model as a target-language selection, passing isRealDetected on as isRecentList.
 */
package com.raltevo.simple.module.camera.preview

import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.bean.Language

class TargetLanguageListener(
    private val fragment: CameraTranslationFragment,
) : LanguageSelectDialog.SelectListener {
    override fun onSelected(isRealDetected: Boolean, language: Language) {
        fragment.viewModel?.dispatch(
            CameraViewAction.TargetLanguageAfterSelectAction(
                isRecentList = isRealDetected,
                language = language,
            )
        )
    }
}

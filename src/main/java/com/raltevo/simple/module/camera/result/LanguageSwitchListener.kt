/*
 * Passes a pick from the language dialog to the view model as the new target language, along with
 * whether it came from the recent list. The pick is ignored while the model is null.
 */
package com.raltevo.simple.module.camera.result

import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.bean.Language

class LanguageSwitchListener(private val activity: CameraResultActivity) : LanguageSelectDialog.SelectListener {
    override fun onSelected(isRecentLanguage: Boolean, language: Language) {
        activity.viewModel?.handleAction(
            viewAction = CameraResultAction.TargetLanguageAfterSelectAction(
                isRecentLanguage,
                language
            )
        )
    }

}

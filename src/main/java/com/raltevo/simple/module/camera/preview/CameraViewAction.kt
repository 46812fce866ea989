/*
 * Inputs that the camera screen passes to CameraTranslatorViewModel.dispatch. Four of them carry
 * no data. The two selection actions carry the chosen Language and whether it was picked from the
 * recent list, which decides between moving it to the top and recording it.
 */
package com.raltevo.simple.module.camera.preview

import com.raltevo.simple.bean.Language

sealed class CameraViewAction {

    object InitializeAction: CameraViewAction()

    object SwapLanguagesAction: CameraViewAction()

    object SourceLanguageClickAction: CameraViewAction()

    object TargetLanguageClickAction: CameraViewAction()

    data class SourceLanguageAfterSelectAction(
        val isRecentList : Boolean,
        val language: Language
    ): CameraViewAction()

    data class TargetLanguageAfterSelectAction(
        val isRecentList : Boolean,
        val language: Language
    ): CameraViewAction()
}

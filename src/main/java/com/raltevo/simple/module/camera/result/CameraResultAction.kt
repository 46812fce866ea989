/*
 * Lists the requests the camera result screen passes to CameraResultViewModel.handleAction, which
 * branches on each subtype. Requests with no data are singleton objects; the photo, OCR and
 * language-choice requests carry what the handler reads.
 */
package com.raltevo.simple.module.camera.result

import android.graphics.Bitmap
import com.raltevo.simple.bean.Language

sealed class CameraResultAction {
    data class ShowOriginalPhotoAction(val path: String) : CameraResultAction()

    data class DoOcrAction(val bitmap: Bitmap?) : CameraResultAction()

    object ShowSourceLanguageDialogAction : CameraResultAction()

    /**
     * isRecentList set to true moves the language to the top of recents; set to false records it
     * as a new recent.
     */
    data class SourceLanguageAfterSelectAction(
        val isRecentList: Boolean,
        val language: Language,
    ) : CameraResultAction()

    data class TargetLanguageAfterSelectAction(
        val isRecentList: Boolean,
        val language: Language,
    ) : CameraResultAction()

    object ShowTargetLanguageDialogAction : CameraResultAction()

    object SwapLanguageAction : CameraResultAction()

    object CopyAction : CameraResultAction()

    object ShareAction : CameraResultAction()

    object StartEditedAction : CameraResultAction()
}

/*
 * Once the permission description dialog is shown, requests read and write external storage access
 * from a coroutine. Any denial goes to CameraPermissionResultCallback, which receives the dialog,
 * the activity and the confirm action.
 */
package com.raltevo.simple

import com.raltevo.simple.module.camera.result.CameraResultActivity
import kotlinx.coroutines.launch

class CameraPermissionCallback(
    private val activity: CameraResultActivity,
    private val onConfirm: () -> Unit
) : PermissionDescDialog.PermissionDialogCallback {
    override fun onShown(dialog: PermissionDescDialog) {
        // The launch context adds MainDispatcher.dispatcher to CoroutineConfig.context, so the
        // request is started on that dispatcher.
        CoroutineConfig.scope.launch(CoroutineConfig.context + MainDispatcher.dispatcher) {
            PermissionRequest(dialog)
                .permissions(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .onFailure(CameraPermissionResultCallback(dialog, onConfirm, activity))
        }
    }
}

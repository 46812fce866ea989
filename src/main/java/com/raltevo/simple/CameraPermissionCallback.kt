package com.raltevo.simple

import com.raltevo.simple.module.camera.result.CameraResultActivity

class CameraPermissionCallback(
    private val activity: CameraResultActivity,
    private val onConfirm: () -> Unit
) : PermissionDescDialog.PermissionDialogCallback {
    override fun onShown(dialog: PermissionDescDialog) {
        // The request runs on the main dispatcher because it drives the dialog's UI.
        CoroutineHolder.scope.launch(CoroutineHolder.context + MainDispatcherHolder.dispatcher) {
            PermissionRequest(dialog)
                .permissions(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .onFailure(CameraPermissionResultCallback(dialog, onConfirm, activity))
        }
    }
}

package com.raltevo.simple

import android.content.Context
import androidx.fragment.app.Fragment
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment

/**
 * The camera page's dialog after the camera (or storage) permission was refused: confirm closes
 * the explanation dialog and opens the app's settings page; cancel only closes it.
 */
class CameraPermissionDialogListener(
    private val dialog: Fragment,
    private val fragment: CameraTranslationFragment,
    private val context: Context
) : ActionDialog.ConfirmDialogListener {
    override fun onConfirm() {
        // Any Fragment may be passed in, but only a PermissionDescDialog gets dismissed.
        if (dialog is PermissionDescDialog) {
            dialog.dismiss()
        }
        // The settings page opens even when the dialog was not a PermissionDescDialog.
        AppContextHolder4.openAppSettings(context)
    }

    override fun onCancel() {
        if (dialog is PermissionDescDialog) {
            dialog.dismiss()
        }
    }
}

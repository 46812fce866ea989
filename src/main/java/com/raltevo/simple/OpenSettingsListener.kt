package com.raltevo.simple

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Buttons of the "storage permission refused" prompt: confirm opens this app's page in the system
 * settings, cancel only closes. Both close the permission explanation first.
 */
class OpenSettingsListener(
    private val fragment: Fragment,
    private val activity: Activity,
) : ActionDialog.ConfirmDialogListener {

    override fun onConfirm() {
        // The explanation closes before the settings page opens.
        close()
        AppContextHolder4.openAppSettings(activity)
    }

    override fun onCancel() {
        close()
    }

    private fun close() {
        // Only a PermissionDescDialog host gets dismissed; any other fragment is left open.
        if (fragment is PermissionDescDialog) {
            fragment.dismiss()
        }
    }
}

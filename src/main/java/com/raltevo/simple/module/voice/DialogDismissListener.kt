/*
 * Handles the outcomes of a confirm dialog in the voice screen's permission flow. Either outcome
 * closes the given fragment, but only when it is a PermissionDescDialog, and also closes
 * voiceFragment's permissionDialog if one is set.
 */
package com.raltevo.simple.module.voice

import androidx.fragment.app.Fragment
import com.raltevo.simple.ActionDialog
import com.raltevo.simple.AppContextHolder4
import com.raltevo.simple.PermissionDescDialog

/**
 * Both outcomes close the dialogs; only confirm also opens the app's settings page.
 */
class DialogDismissListener(
    private val fragment: Fragment,
    private val voiceFragment: VoiceTranslationFragment
) : ActionDialog.ConfirmDialogListener {
    override fun onConfirm() {
        if (fragment is PermissionDescDialog) {
            fragment.dismiss()
        }

        voiceFragment.permissionDialog?.dismiss()

        // Skipped when voiceFragment is detached and has no context, so no settings page opens
        // then.
        voiceFragment.context?.let { AppContextHolder4.openAppSettings(it) }
    }

    override fun onCancel() {
        if (fragment is PermissionDescDialog) {
            fragment.dismiss()
        }

        voiceFragment.permissionDialog?.dismiss()
    }
}

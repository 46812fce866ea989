/*
 * Handles confirm and cancel from an action dialog. Both close the wrapped fragment when it is a
 * PermissionDescDialog and also close the owner's permissionDialog. Only confirm then opens the
 * app settings.
 */
package com.raltevo.simple.module.simultaneous

import androidx.fragment.app.Fragment
import com.raltevo.simple.ActionDialog
import com.raltevo.simple.AppContextHolder4
import com.raltevo.simple.PermissionDescDialog

class DialogActionHandler(
    private val dialogFragment: Fragment,
    private val owner: SimultaneousTranslationFragment,
) : ActionDialog.ConfirmDialogListener {
    override fun onConfirm() {
        // 如果是PermissionDescDialog则关闭对话框
        if (dialogFragment is PermissionDescDialog) {
            dialogFragment.dismiss()
        }
        owner.permissionDialog?.dismiss()
        // Settings open only while the owner has a context; when it has none, the dialogs still
        // close and nothing else happens.
        owner.context?.let(AppContextHolder4::openAppSettings)
    }

    override fun onCancel() {
        // 取消操作，关闭对话框
        if (dialogFragment is PermissionDescDialog) {
            dialogFragment.dismiss()
        }
        owner.permissionDialog?.dismiss()
    }
}

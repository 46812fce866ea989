/*
 * Starts a document download when write-storage permission is already held. Otherwise it shows a
 * permission description dialog. Once that dialog is shown, it requests the permission, and any
 * denial goes to InsetsListener together with the dialog and activity. On this path
 * downloadDocument is not called here.
 */
package com.raltevo.simple

import com.raltevo.simple.module.document.DocTransResultActivity

class DocStoragePermissionCoroutine(
    private val activity: DocTransResultActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (PermissionChecker.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            activity.downloadDocument()
        } else {
            // 读取日志标签
            activity.logTag()
            // Both arguments are resource ids that are passed straight to the dialog factory.
            val permissionDialog = PermissionDescDialog.newInstance(2131821345, 2131821344)
            permissionDialog.showDialog(
                activity.supportFragmentManager,
                object : PermissionDescDialog.PermissionDialogCallback {
                    override fun onShown(dialog: PermissionDescDialog) {
                        PermissionRequest(dialog)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onFailure(
                                InsetsListener(
                                    dialog,
                                    activity
                                )
                            )
                    }
                })
        }
    }
}

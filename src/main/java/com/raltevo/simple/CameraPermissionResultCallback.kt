package com.raltevo.simple

import com.raltevo.simple.module.camera.result.CameraResultActivity

/**
 * Storage permission for saving the camera result: granted closes the explanation dialog and runs
 * [onConfirm]; refused shows the storage failure toast.
 */
class CameraPermissionResultCallback(
    private val dialog: PermissionDescDialog,
    private val onConfirm: () -> Unit,
    private val activity: CameraResultActivity
) : PermissionRequestCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Closed on both outcomes, and before onConfirm runs.
        dialog.dismiss()
        if (allGranted) {
            onConfirm()
        } else if (!activity.isFinishing) {
            ToastUtils2.showResourceToast(R.string.ts_store_perm_info)
        }
    }
}

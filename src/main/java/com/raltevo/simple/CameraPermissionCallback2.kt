/*
 * Handles the result of a permission request made for CameraTranslationFragment; action 0 means
 * the camera and any other value means storage. In both cases the status background is hidden
 * first. On a grant the description dialog is closed and the camera or storage follow-up starts.
 * On a denial an ActionDialog explains what is missing and passes the user's choice to a listener
 * that holds the same dialog, fragment and context.
 */
package com.raltevo.simple

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.base.subscribe.UserManager
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity

/**
 * 相机权限回调实现2
 * 用于处理相机及存储权限请求结果
 */
class CameraPermissionCallback2(
    private val fragment: CameraTranslationFragment,
    private val dialog: Fragment,
    private val action: Int // 0: 相机权限, 1: 存储权限
) : PermissionRequestCallback {

    override fun onPermissionResult(
        granted: Boolean,
        success: List<String>,
        failed: List<String>
    ) {
        if (action == 0) {
            // 相机权限回调
            fragment.binding?.statusBgView?.setVisibility(View.GONE)
            // On a grant the camera is bound first, then the capture button and torch toggle are
            // set up, and the orientation listener is enabled last if the fragment has one.
            if (granted) {
                // Only a PermissionDescDialog is dismissed; any other Fragment passed in is left open.
                if (dialog is PermissionDescDialog) {
                    dialog.dismiss()
                }
                fragment.bindCamera()
                fragment.setupCaptureButton()
                fragment.setupTorchToggle()
                fragment.orientationListener?.enable()
            } else {
                // 处理失败情况
                failed.forEach { permission ->
                    if (TextUtils.equals(Manifest.permission.CAMERA, permission)) {
                        // fragment.context is null once the fragment is detached, and then no
                        // dialog is shown; a dialog appears for each failed entry equal to CAMERA,
                        // and other denied permissions are ignored here.
                        val context = fragment.context
                        if (context != null) {
                            val actionDialog = ActionDialog(context)
                            actionDialog.setOnActionListener(CameraPermissionDialogListener(dialog, fragment, context))
                            actionDialog.show()
                            actionDialog.setTitleText(ResourceUtils.getString(R.string.ts_camera_no_permission))
                            actionDialog.setContentText(ResourceUtils.getString(R.string.ts_to_open_camera_permission))
                        }
                    }
                }
            }
        } else {
            // 存储权限回调
            fragment.binding?.statusBgView?.setVisibility(View.GONE)
            if (granted) {
                if (dialog is PermissionDescDialog) {
                    dialog.dismiss()
                }
                // If the policy allows it, the fragment's permission launcher starts with an empty
                // input; otherwise the user goes to the VIP status screen if already VIP, or else
                // to the subscription products screen, both tagged with fromSource
                // camera_translator.
                if (UserLimitPolicy.policy.isAllowed()) {
                    fragment.permissionLauncher.launch("")
                } else {
                    val context = fragment.context
                    if (context != null) {
                        if (UserManager.isVip()) {
                            val map = Intent(context, VipStatusActivity::class.java)
                            map.putExtra("fromSource", "camera_translator")
                            context.startActivity(map)
                        } else {
                            val intent = Intent(context, SubMultiProductsActivity::class.java)
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                            // from a context that is not an Activity.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtra("fromSource", "camera_translator")
                            context.startActivity(intent)
                        }
                    }
                }
            } else {
                // 处理失败情况
                failed.forEach { permission ->
                    if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permission)) {
                        val context = fragment.context
                        if (context != null) {
                            val actionDialog = ActionDialog(context)
                            actionDialog.setOnActionListener(StoragePermissionDialogListener(dialog, fragment, context))
                            actionDialog.show()
                            actionDialog.setTitleText(ResourceUtils.getString(R.string.ts_store_perm_title))
                            actionDialog.setContentText(ResourceUtils.getString(R.string.ts_store_perm_info))
                        }
                    }
                }
            }
        }
    }
}

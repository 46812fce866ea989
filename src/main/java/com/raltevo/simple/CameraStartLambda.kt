/*
 * Starts the camera-translation flow when storage write permission is already held, and otherwise
 * explains the permission and then asks for it. With the permission granted, UserLimitPolicy
 * decides between running the fragment's permissionLauncher and sending the user to the VIP status
 * or subscription screen, tagged camera_translator. Without it, a PermissionDescDialog is shown.
 * Its onShown callback launches a main-thread coroutine that shows the status background and
 * requests read and write storage through a request tied to that dialog.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.subscribe.UserManager
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraStartLambda(
    private val cameraTranslationFragment: CameraTranslationFragment
) {
    /**
     * Returns null only when the limit blocks the user and the fragment has no context; every
     * other path returns Unit.
     */
    fun invoke(): Unit? {
        val permission = PermissionChecker.hasPermission(
            cameraTranslationFragment.context,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        if (permission) {
            if (UserLimitPolicy.policy.isAllowed()) {
                cameraTranslationFragment.permissionLauncher.launch("")
                return Unit
            }
            return cameraTranslationFragment.context?.let { context ->
                if (UserManager.isVip()) {
                    val intent =
                        Intent(context, VipStatusActivity::class.java)
                    intent.putExtra("fromSource", "camera_translator")
                    context.startActivity(intent)
                } else {
                    val subscribeIntent =
                        Intent(context, SubMultiProductsActivity::class.java)
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                    if (context !is Activity) {
                        subscribeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    subscribeIntent.putExtra("fromSource", "camera_translator")
                    context.startActivity(subscribeIntent)
                }
            }
        }
        // Reached only when the write permission is missing, because both granted branches return
        // above.
        val descDialog = PermissionDescDialog.newInstance(
            R.string.permission_desc_camera_storage,
            R.string.permission_toast_camera_storage
        )
        val lambda = PermissionDialogCallback(cameraTranslationFragment)
        descDialog.showDialog(cameraTranslationFragment.childFragmentManager, lambda)
        return Unit
    }

    class PermissionDialogCallback(
        private val cameraTranslationFragment: CameraTranslationFragment
    ) : PermissionDescDialog.PermissionDialogCallback {
        override fun onShown(dialog: PermissionDescDialog) {
            // Dispatchers.Main is added to the shared context so the view change and the
            // permission request below run on the main thread.
            CoroutineConfig.scope.launch(CoroutineConfig.context + Dispatchers.Main) {
                PermissionRequestLambda(cameraTranslationFragment, dialog).invoke()
            }
        }

        class PermissionRequestLambda(
            private val cameraTranslationFragment: CameraTranslationFragment,
            private val descDialog: PermissionDescDialog
        ) {

            /**
             * A null binding skips this step; the status background is made visible before the
             * permission request is sent.
             */
            fun invoke() {
                (cameraTranslationFragment.binding as ResultViewBinding?)?.statusBgView?.visibility =
                    View.VISIBLE
                PermissionRequest(descDialog)
                    .permissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    .request(CameraPermissionCallback2(cameraTranslationFragment, descDialog, 1))
            }
        }
    }
}

/*
 * A permission-chain step for SYSTEM_ALERT_WINDOW. request() decides whether anything is needed
 * and ends the step with finish(). requestAgain() hands the builder and this task to the builder's
 * invisible fragment, which either opens the overlay settings screen or handles the result at
 * once.
 */
package com.raltevo.simple

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.util.Objects

class OverlayPermissionTask(permissionBuilder: PermissionBuilder) :
    PermissionChainTask(permissionBuilder) {


    /**
     * Objects.requireNonNull throws a NullPointerException if the builder is null; the fragment's
     * pb and task fields are set before any launch so that it can report back to this chain.
     */
    override fun requestAgain(permissions: List<String>) {
        val target = permissionBuilder
        Objects.requireNonNull<PermissionBuilder>(target)
        val invisibleFragment = target.getInvisibleFragment()
        invisibleFragment.pb = target
        invisibleFragment.task = this
        if (!Settings.canDrawOverlays(invisibleFragment.getContext())) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The settings intent is scoped to this app's package; requireActivity throws if the
            // fragment is not attached.
            intent.setData(Uri.parse("package:" + invisibleFragment.requireActivity().getPackageName()))
            invisibleFragment.overlayPermissionLauncher.launch(intent)
        } else {
            invisibleFragment.handleOverlayPermission()
        }
    }

    /**
     * If SYSTEM_ALERT_WINDOW was not asked for, the step finishes at once.
     */
    override fun request() {
        if (permissionBuilder.specialPermissions
                .contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
        ) {
            if (permissionBuilder.getTargetSdkVersion() >= 23) {
                if (Settings.canDrawOverlays(permissionBuilder.getActivity())) {
                    finish()
                } else {
                    Objects.requireNonNull<PermissionBuilder>(permissionBuilder)
                    Objects.requireNonNull<PermissionBuilder>(permissionBuilder)

                    finish()
                }
            } else {
                // Below target SDK 23 the permission is moved from the special set to the denied
                // set before the step finishes.
                permissionBuilder.deniedPermissions
                    .add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                permissionBuilder.specialPermissions
                    .remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
                finish()
            }
        } else {
            finish()
        }
    }
}

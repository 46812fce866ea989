/*
 * Runs the background-location step of a permission chain. When ACCESS_BACKGROUND_LOCATION is
 * among the builder's special permissions, the step finishes at once if that permission is already
 * granted. If it is not granted, the step asks for it through the builder's invisible fragment,
 * but only when fine or coarse location is held; otherwise it finishes without asking.
 */
package com.raltevo.simple

import android.Manifest
import android.os.Build

internal class BackgroundLocationTask(permissionBuilder: PermissionBuilder) : PermissionChainTask(permissionBuilder) {

    override fun requestAgain(permissions: List<String>) {
        val fragment = permissionBuilder.getInvisibleFragment()
        fragment.pb = permissionBuilder
        fragment.task = this
        fragment.permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    override fun request() {
        if (permissionBuilder.specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Below Android Q the permission is moved from the special list to the denied list,
            // but the grant check below still runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionBuilder.specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                permissionBuilder.deniedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            if (PermissionChecker.isGranted(permissionBuilder.getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                finish()
            } else {
                val fineLocationGranted =
                    PermissionChecker.isGranted(permissionBuilder.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                val coarseLocationGranted =
                    PermissionChecker.isGranted(permissionBuilder.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                // Background location is only asked for after a foreground location grant, so
                // without one the step ends.
                if (fineLocationGranted || coarseLocationGranted) {
                    requestAgain(emptyList())
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }
}

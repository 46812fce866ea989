/*
 * Routes an activity result to the fragment. Index 0 calls handleOverlayPermission and any other
 * index calls handleInstallPermission; the result itself is not read.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(
    private val owner: PermissionFragment,
    private val index: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (index == 0) {
            owner.handleOverlayPermission()
        } else {
            owner.handleInstallPermission()
        }
    }
}

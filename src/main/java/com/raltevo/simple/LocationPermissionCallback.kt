/*
 * Handles activity results for a PermissionFragment. Kind 0 treats the result as the
 * background-location permission answer and records it in owner.pb; any other kind is passed to
 * owner.handleActivityResult().
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback

internal class LocationPermissionCallback(
    private val owner: PermissionFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // A non-Boolean result makes this cast throw.
                val granted = result as Boolean
                // When canHandleResult() is false, the result is dropped and task is not finished.
                if (owner.canHandleResult()) {
                    // When granted, the permission goes into grantedPermissions and is removed
                    // from both denied sets, so it appears in exactly one set.
                    if (granted) {
                        owner.pb.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        owner.pb.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                        owner.pb.permanentDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                        owner.task.finish()
                    } else {
                        // A refused request that can still show a rationale counts as denied;
                        // otherwise it counts as permanently denied.
                        if (owner.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            owner.pb.deniedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        } else {
                            owner.pb.permanentDeniedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        }
                        requireNotNull(owner.pb)
                        requireNotNull(owner.pb)
                        requireNotNull(owner.pb)
                        owner.task.finish()
                    }
                }
            }
            else -> {
                owner.handleActivityResult()
            }
        }
    }
}

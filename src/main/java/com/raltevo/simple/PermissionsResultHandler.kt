package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback

/**
 * Results of the invisible permission fragment's launchers. Index 0: the normal runtime
 * permissions (a map of permission to granted); 1: back from the all-files-access screen; 2: back
 * from the Bluetooth screen.
 */
class PermissionsResultHandler<O>(
    private val fragment: PermissionFragment,
    private val index: Int,
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.onNormalPermissionsResult(result as Map<String, Boolean>)
            }
            1 -> fragment.handleStoragePermission()
            else -> fragment.task.finish()
        }
    }
}

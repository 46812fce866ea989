package com.raltevo.simple

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Back from a system settings screen: index 0 the install-packages screen, index 1 the
 * write-settings screen.
 */
class ActivityResultHandler(
    private val fragment: PermissionFragment,
    private val index: Int,
) : ActivityResultCallback<ActivityResult> {
    /**
     * The result code is never read; the fragment is called back however the screen was left.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Any index other than 0, not only 1, goes to write-settings.
        if (index == 0) {
            fragment.handleInstallPermission()
        } else {
            fragment.handleWriteSettings()
        }
    }
}

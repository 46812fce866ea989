package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback

/**
 * Index 0: result of the single background-location request (granted or not); index 1: back from
 * the overlay-permission screen.
 */
class PermissionResultHandler<O>(
    private val fragment: PermissionFragment,
    private val index: Int,
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (index == 0) {
            // Only a Boolean true counts as granted; any other result, null included, is a
            // refusal.
            fragment.onBackgroundLocationResult(result == true)
        } else {
            // Any index other than 0 lands here.
            fragment.handleOverlayPermission()
        }
    }
}

package com.raltevo.simple

import android.Manifest
import androidx.fragment.app.Fragment

/**
 * Entry to the permission chain for a fragment: name the permissions, then [request] (or
 * [onFailure], the same) with the callback that gets the result. Special permissions (overlay,
 * write settings, all-files access, background location) go through their settings screens.
 */
class PermissionRequest(private val fragment: Fragment) {

    /**
     * Insertion-ordered and free of duplicates, so a permission named twice is asked once, in the
     * order first given.
     */
    private val permissions = LinkedHashSet<String>()

    fun permissions(vararg names: String): PermissionRequest {
        permissions.addAll(names)
        return this
    }

    fun permission(name: String): PermissionRequest = permissions(name)

    fun request(callback: PermissionRequestCallback) {
        val normal = LinkedHashSet<String>()
        val special = LinkedHashSet<String>()
        // Split into two fresh sets on each call, each keeping that order.
        for (permission in permissions) {
            if (permission in SPECIAL) special.add(permission) else normal.add(permission)
        }
        // Later calls to permissions do not reach a chain already started, since it gets its own
        // sets.
        PermissionBuilder(null, fragment, normal, special).beginRequest(callback)
    }

    fun onFailure(callback: PermissionRequestCallback) = request(callback)

    private companion object {
        val SPECIAL = setOf(
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
    }
}

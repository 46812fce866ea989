package com.raltevo.simple

import java.util.ArrayList
import java.util.HashSet

class PermissionRequestHandler(permissionBuilder: PermissionBuilder) : PermissionChainTask(permissionBuilder) {
    override fun requestPermissions() {
        val requestList = ArrayList<String>()
        for (permission in builder.requestedPermissions) {
            if (PermissionUtils.isGranted(builder.context(), permission)) {
                builder.grantedPermissions.add(permission)
            } else {
                requestList.add(permission)
            }
        }
        // Nothing left to ask for means the chain step ends without showing a system prompt.
        if (requestList.isEmpty()) {
            finish()
        } else {
            // The full requested list is passed again, not only the missing ones, so already
            // granted permissions are included.
            builder.requestWith(builder.requestedPermissions, this)
        }
    }

    override fun onDenied(permissions: List<String>) {
        // Merges granted and denied permissions; the set is non-empty whenever anything was
        // denied, so a retry request follows.
        val allGranted = HashSet(builder.grantedPermissions)
        allGranted.addAll(permissions)
        if (allGranted.isNotEmpty()) {
            builder.requestWith(allGranted, this)
        } else {
            finish()
        }
    }
}

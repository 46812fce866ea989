/*
 * Permission chain step that records already granted normal permissions, then either finishes or
 * asks the builder to request permissions, with itself as the callback.
 */
package com.raltevo.simple

import java.util.ArrayList
import java.util.HashSet

class PermissionRequestHandler(permissionBuilder: PermissionBuilder) : PermissionChainTask(permissionBuilder) {
    override fun request() {
        val requestList = ArrayList<String>()
        for (permission in builder.normalPermissions) {
            if (PermissionChecker.isGranted(builder.getActivity(), permission)) {
                builder.grantedPermissions.add(permission)
            } else {
                requestList.add(permission)
            }
        }
        // Nothing is requested when all are granted; otherwise the whole normal list is requested,
        // not just the missing ones.
        if (requestList.isEmpty()) {
            finish()
        } else {
            builder.requestPermissions(builder.normalPermissions, this)
        }
    }

    override fun requestAgain(permissions: List<String>) {
        // Only an empty union of granted and passed permissions finishes the step.
        val allGranted = HashSet(builder.grantedPermissions)
        allGranted.addAll(permissions)
        if (allGranted.isNotEmpty()) {
            builder.requestPermissions(allGranted, this)
        } else {
            finish()
        }
    }
}

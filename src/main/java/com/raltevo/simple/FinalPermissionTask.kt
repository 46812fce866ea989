package com.raltevo.simple

/**
 * Last step of the permission chain: reports which of the requested permissions were granted and
 * which were not.
 */
internal class FinalPermissionTask(permissionBuilder: PermissionBuilder) : PermissionChainTask(permissionBuilder) {

    override fun request() {
        val builder = permissionBuilder
        val denied = ArrayList<String>()
        val granted = ArrayList<String>()
        // Normal then special permissions, each placed in exactly one of the two lists.
        for (permission in builder.normalPermissions + builder.specialPermissions) {
            if (builder.grantedPermissions.contains(permission)) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
        }
        // The denied list is replaced rather than merged.
        builder.deniedPermissions.clear()
        builder.deniedPermissions.addAll(denied)
        // The chain is finished before the callback runs.
        finish()
        // All were granted exactly when denied is empty.
        builder.chainCallback?.onPermissionResult(denied.isEmpty(), granted, denied)
    }

    override fun requestAgain(permissions: List<String>) {
        // Nothing is left to ask for at the end of the chain.
    }
}

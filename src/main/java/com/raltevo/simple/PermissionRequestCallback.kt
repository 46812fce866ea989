package com.raltevo.simple

/**
 * Result of a permission request: whether every requested permission was granted, and the
 * granted and refused ones.
 */
interface PermissionRequestCallback {
    fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}

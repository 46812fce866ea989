package com.raltevo.simple

/**
 * One step of a permission request chain started by [PermissionBuilder.beginRequest]: [request]
 * checks whether this step has anything to ask for (and asks, or calls [finish]); [requestAgain]
 * asks again for the given permissions; [finish] hands over to the next step, and the last step
 * reports the result.
 */
abstract class PermissionChainTask(@JvmField val permissionBuilder: PermissionBuilder) {

    /** The step that runs after this one; null for the last step. */
    @JvmField
    var next: PermissionChainTask? = null

    /**
     * Another name for permissionBuilder.
     */
    val builder: PermissionBuilder get() = permissionBuilder

    abstract fun request()

    abstract fun requestAgain(permissions: List<String>)

    /**
     * Each call moves the chain on, so a second call from the same step would run the next step
     * again, or end the request twice.
     */
    fun finish() {
        val following = next
        if (following != null) {
            following.request()
        } else {
            permissionBuilder.endRequest()
        }
    }
}

package com.raltevo.simple

/** A failed storage permission check on the voice page shows the permission failure toast. */
object PermissionCheckErrorHandler : (Throwable) -> Unit {
    /**
     * The throwable is ignored; every failure shows the same toast.
     */
    override fun invoke(throwable: Throwable) {
        ToastUtils2.showResourceToast(R.string.permission_failed)
    }
}

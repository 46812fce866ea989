package com.raltevo.simple

/** Starting the camera page's capture flow failed: the permission failure toast is shown. */
object CameraStopLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is ignored, so every failure shows the same message.
        ToastUtils2.showResourceToast(R.string.permission_failed)
    }
}

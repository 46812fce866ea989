package com.raltevo.simple

/** A failed microphone permission check on the voice page shows the permission failure toast. */
object VoiceRequestErrorHandler : (Throwable) -> Unit {
    /**
     * The throwable is neither logged nor inspected. Every failure shows the same toast.
     */
    override fun invoke(throwable: Throwable) {
        ToastUtils2.showResourceToast(R.string.permission_failed)
    }
}

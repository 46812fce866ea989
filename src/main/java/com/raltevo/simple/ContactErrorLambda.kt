package com.raltevo.simple

// Error callback: shows a toast for the failure
class ContactErrorLambda(private val fragment: AboutFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Shows the same server connection message for every kind of error.
        ToastHelper.showResourceToast(R.string.server_connect_error)
        fragment.logTag().toString() + error.message
    }
}

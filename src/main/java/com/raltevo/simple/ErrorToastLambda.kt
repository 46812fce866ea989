package com.raltevo.simple

object ErrorToastLambda : (Throwable) -> Unit {
    /**
     * The throwable is ignored; every error shows the same overdue subscription message.
     */
    override fun invoke(throwable: Throwable) {
        ToastHelper.showResourceToast(com.raltevo.simple.navigation.R.string.subscribe_status_overdue)
    }
}

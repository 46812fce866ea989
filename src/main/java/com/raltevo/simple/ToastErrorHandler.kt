package com.raltevo.simple

/**
 * 登录失败的全局 Toast 回调。一次性构造，避免每次构造新对象。
 */
val ToastErrorHandler: (Throwable) -> Unit = {
    com.raltevo.simple.ToastHelper.showResourceToast(R.string.login_fail)
}

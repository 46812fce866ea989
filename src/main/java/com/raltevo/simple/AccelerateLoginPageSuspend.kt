package com.raltevo.simple

suspend fun accelerateLoginPageSuspend() {
    val oneKeyLoginState = LoginAuthHolder.oneKeyLoginState
    // Fails with a NullPointerException when mAuthHelper is unset.
    LoginAuthHolder.mAuthHelper!!.accelerateLoginPage(5000, LoginPageCallback(3))
}

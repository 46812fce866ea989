package com.raltevo.simple

suspend fun accelerateLoginPageSuspend() {
    val oneKeyLoginState = LoginState.oneKeyLoginState
    // Fails with a NullPointerException when authHelper is unset.
    LoginState.authHelper!!.accelerateLoginPage(5000, LoginPageCallback(3))
}

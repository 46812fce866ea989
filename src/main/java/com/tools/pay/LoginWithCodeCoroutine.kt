package com.tools.pay

// Logs in with the received authorization code, then drops the pending listener.
internal suspend fun WxPlatform.loginWithCode(code: String) {
    // Passes the pending listener only if it really is a LoginListener; otherwise null is passed.
    PayAuth.login(0, code, null, loginListener as? LoginListener)
    // Cleared afterwards so the same listener is not notified by a later login.
    loginListener = null
}

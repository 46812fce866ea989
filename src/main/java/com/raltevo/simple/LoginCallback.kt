package com.raltevo.simple

/**
 * Listener of the Huawei-styled login page (HwLoginFrag): told when the page shows and when the
 * user asks to log in (with the agreement accepted).
 */
interface LoginCallback {
    /**
     * Carries no data, so a listener keeps its own state between shows.
     */
    fun onPageShown()

    /**
     * Takes no arguments; the listener must already hold whatever it needs to start login.
     */
    fun onLogin()
}

package com.callaren.phonelogin.data

/**
 * A login page that closes itself when [com.callaren.phonelogin.PhoneLoginHelper.closeLoginPage]
 * notifies the registered pages.
 */
interface PlPageListener {
    /**
     * Called when the registered pages are told to close; the page should finish itself here.
     */
    fun onListener()
}

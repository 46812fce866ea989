package com.raltevo.simple

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * The phone number the code page was opened for (argument [PlVerifyInputFrag.EXTRA_PHONE]), "" when
 * it is missing.
 */
class PhoneArgumentLoader(private val fragment: PlVerifyInputFrag) : () -> String {

    /**
     * A missing Bundle, a missing key and a null value all give "".
     */
    override fun invoke(): String =
        fragment.arguments?.getString(PlVerifyInputFrag.EXTRA_PHONE, "") ?: ""
}

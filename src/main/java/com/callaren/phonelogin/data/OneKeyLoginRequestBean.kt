package com.callaren.phonelogin.data

import androidx.annotation.Keep

/**
 * Body of the phone-login requests: send code ([phoneNumber] only) and check code ([phoneNumber]
 * and [verifyCode]). Null fields are left out of the JSON.
 */
@Keep
class OneKeyLoginRequestBean : Bean {
    /**
     * Both fields are nullable, so one bean serves both requests.
     */
    var phoneNumber: String? = null
    var verifyCode: String? = null
}

/*
 * Submits an SMS verification code for a phone number and reports the outcome through the login
 * callback while the fragment shows loading. There are three outcomes. A missing response or
 * message is reported as a network failure. Code 200 is reported as success, after which the login
 * page is closed and the activity finished. Any other code is reported as a failure carrying that
 * code and its message text.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.coroutines.cancellation.CancellationException
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

suspend fun confirmCoroutine(frag: PlVerifyInputFrag, phone: String, code: String) {
    frag.showLoading()
    val param = OneKeyLoginRequestBean()
    param.phoneNumber = phone
    param.verifyCode = code
    PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "submitVerify:${param.phoneNumber} -- ***")
    // Any failure of the request, including a missing client or service, counts as no result
    val result: OneKeyLoginResultBean? = try {
        PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)
            ?.checkVerifyCode(PhoneLoginHelper.params.pkg, PhoneLoginHelper.params.tk, "android",
                8, param) as? OneKeyLoginResultBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    // Logs -100 when no result came back, so a failed request can be told apart from a server
    // code.
    PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "checkVerifyCode:${result?.message?.code ?: -100}")
    val message = result?.message
    if (message == null) {
        PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", "-1", "-1", "net_err")
    } else if (message.code == 200) {
        PhoneLoginHelper.mPlCallback?.onLoginSuccess("sms_login")
        // Success has already been reported at this point, so errors while closing the login page
        // or finishing the activity are ignored.
        try {
            LoginState.authHelper?.quitLoginPage()
            frag.requireActivity().finish()
        } catch (e: Exception) {
        }
    } else {
        PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", "${message.code}", "${message.messageInfo}", "")
    }

    // Runs after whichever of the three result branches was taken.
    frag.hideLoading()
}

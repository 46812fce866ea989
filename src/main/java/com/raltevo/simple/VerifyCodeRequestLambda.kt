/*
 * Asks the server to send a login verification code to an encoded phone number, then reports the
 * result by toast and through the helper's callback. A code of 200 counts as success and navigates
 * to the survey screen, passing the plain phone number. Any other code, or a missing response,
 * counts as failure, with a separate message for code 401 with info H4002. The loading indicator
 * shown at the start is hidden at the end.
 */
package com.raltevo.simple

import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

internal suspend fun PlPhoneInputFrag.requestVerifyCode(encodedPhone:String,phone:String){
    showLoading()
    val requestBean = OneKeyLoginRequestBean()
    requestBean.phoneNumber = encodedPhone
    PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-get-verify:" + requestBean.phoneNumber)
    // A null Retrofit instance, or any exception other than cancellation, leaves resultBean null,
    // so the network-error branch runs.
    val resultBean = try {
        PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)
            ?.sendCode(
                PhoneLoginHelper.params.pkg,
                PhoneLoginHelper.params.tk,
                "android",
                8,
                requestBean
            )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of reporting a failure.
        throw e
    } catch (e: Exception) {
        null
    }
    // -100 is logged when there is no response message.
    PhoneLoginHelper2.logVerbose(
        "PhoneLoginHelper",
        "phone-getVerifyResultCode:" + (resultBean?.message?.code ?: -100)
    )
    if (resultBean?.message != null) {
        if (resultBean.message!!.code == 200) {
            Toast.makeText(requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
            PhoneLoginHelper.mPlCallback?.onVerifySuccess()
            try {
                // Navigation errors are ignored; the success toast and callback have already run.
                findNavController().navigate(
                    R.id.pn_power_to_target_survey, bundleOf(
                        "extra_phone" to phone
                    )
                )
            } catch (e: Exception) {
            }
        } else {
            if (PhoneLoginHelper.mPlCallback != null) {
                PhoneLoginHelper.mPlCallback
                    ?.onVerifyError(resultBean!!.message!!.code.toString(), resultBean.message!!.messageInfo?:"","")
            }
            if (resultBean?.message?.code == 401) {
                if (resultBean.message!!.messageInfo == "H4002") {
                    Toast.makeText(
                        requireContext(),
                        R.string.str_pl_verify_time_space_short_text,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.str_pl_verify_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    } else {
        Toast.makeText(requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
        // A missing response or message is reported with code and info "-1" and the reason
        // net_err.
        PhoneLoginHelper.mPlCallback?.onVerifyError("-1", "-1", "net_err")
    }
    // Loading is hidden on every path but cancellation, as all other exceptions above are caught.
    hideLoading()
}

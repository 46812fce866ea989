/*
 * Asks the server to send a verification code to a phone number from the verify-input fragment,
 * then maps the reply to a toast and a login callback. Loading is shown first. The request carries
 * the package and token from the helper's params, plus the fixed platform "android" and the value
 * 8. A reply code of 200 reports success and starts the resend countdown. Any other code reports
 * an error with that code, and a missing reply reports "net_err".
 */
package com.raltevo.simple

import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

internal suspend fun PlVerifyInputFrag.sendVerifyCodeJob(phone: String) {
    showLoading()
    val bean = OneKeyLoginRequestBean().apply {
        phoneNumber = phone
    }
    PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "get-verify:" + bean.phoneNumber)
    // Any exception other than cancellation, or a null client or result, becomes null and is handled
    // by the network-error branch.
    val ret: OneKeyLoginResultBean? = try {
        PhoneLoginHelper.mRetrofit
            ?.create(OneKeyLoginApi::class.java)
            ?.sendCode(
                PhoneLoginHelper.params.pkg,
                PhoneLoginHelper.params.tk,
                "android",
                8,
                bean
            )
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; catching it with the general branch
        // would turn a cancel into a network-error report.
        throw e
    } catch (e: Exception) {
        null
    }
    // -100 appears in the log only when the reply or its message is missing.
    PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "getVerifyResultCode:" + (ret?.message?.code ?: -100))
    ret?.message
        ?.apply {
            val plCallBack = PhoneLoginHelper.mPlCallback
            when(code) {
                200 -> {
                    Toast.makeText(requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                    plCallBack?.onVerifySuccess()
                    startVerifyCountDown()
                }

                401 -> {
                    // Passes the code as a string, messageInfo or an empty string, and an empty
                    // third value; only the missing-reply branch sends "net_err".
                    plCallBack?.onVerifyError(
                        this.code.toString(),
                        this.messageInfo ?: "",
                        ""
                    )
                    // Inside 401, only the exact messageInfo "H4002" shows the too-soon text; any
                    // other 401 gets the generic failure toast.
                    if (this.messageInfo == "H4002") {
                        Toast.makeText(
                            requireContext(),
                            R.string.str_pl_verify_time_space_short_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                else -> {
                    plCallBack?.onVerifyError(
                        this.code.toString(),
                        this.messageInfo ?: "",
                        ""
                    )
                    Toast.makeText(
                        requireContext(),
                        R.string.str_pl_verify_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } ?: kotlin.run {
        Toast.makeText(
            requireContext(),
            R.string.str_pl_verify_fail,
            Toast.LENGTH_SHORT
        ).show()
        PhoneLoginHelper.mPlCallback?.onVerifyError(
            "-1",
            "-1",
            "net_err"
        )
    }
    // Runs on every path except a thrown exception, such as cancellation.
    hideLoading()
}

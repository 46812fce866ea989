@file:JvmName("HonorKt")

package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.R

/**
 * Honor pay (channel 7), in the form of [loginHuawei] and the other Huawei entry points. Honor
 * works only on an Honor device that has the Honor IAP SDK (PayUtils.isSupportHonorPay, which the
 * callers check first); this build has no Honor SDK, so no Honor platform is registered: init
 * reports it unavailable, login fails as "not support" and there are no owned purchases.
 */
private var honorSandBoxTest = false

/**
 * Always answers PAY_RESULT_NOT_INSTALL with the not-support text, synchronously on the caller's
 * thread, whatever appId and cpId hold.
 */
fun PaySdk.initHonor(appId: String, cpId: String, callback: (code: Int, message: String) -> Unit) {
    callback(PaySdk.PAY_RESULT_NOT_INSTALL, context.getString(R.string.pay_sdk_not_support))
}

/** Whether Honor runs against its test environment (debug builds). */
fun PaySdk.setHonorSandBoxTest(sandBox: Boolean) {
    honorSandBoxTest = sandBox
}

fun PaySdk.loginHonor(activity: Activity, listener: LoginListener?) {
    // Goes through the same login path as every other channel, keyed only by PAY_CHANNEL_HONOR.
    login(LoginRequest(activity), PaySdk.PAY_CHANNEL_HONOR, listener)
}

/** Product ids of the user's Honor purchases of [identity]'s type; none without an Honor platform. */
suspend fun PaySdk.queryHonorOwnedPurchases(identity: Int): List<String> = emptyList()

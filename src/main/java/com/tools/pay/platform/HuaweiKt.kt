/*
 * Adds Sku extensions that read Huawei prices and trial state, and PaySdk shortcuts that forward
 * to the Huawei object. The price functions use the ProductInfo that configureSkus stored in
 * thirdSku when it is present. Without it they fall back to a cached field, filling that field
 * once from the SKU's external JSON.
 */
@file:JvmName("HuaweiKt")

package com.tools.pay.platform

import android.app.Activity
import android.content.Intent
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.ProductInfo
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.huawei.R
import com.tools.pay.utils.ToastUtils
import org.json.JSONObject

/**
 * With a ProductInfo, the result is microsPrice integer-divided by 10000, so 12990000 gives 1299.
 * Otherwise a zero subscribePrice is read from external and saved on the Sku. A missing key keeps
 * it at 0, so parsing is tried again on the next call.
 */
fun Sku.huaweiSubPrice() = with(this) {
    val sku = thirdSku as? ProductInfo
    if (sku != null) {
        sku.microsPrice / 10000
    } else {
        if (subscribePrice == 0L) {
            try {
                subscribePrice = JSONObject(external ?: "{}").optLong("subscribePrice")
            } catch (e: Exception) {
                // 解析失败时保持原值
            }
        }
        subscribePrice
    }

}

/**
 * Uses the same path as huaweiSubPrice, with showPrice as the cached field and the JSON key.
 */
fun Sku.huaweiShowPrice() = with(this) {
    val sku = thirdSku as? ProductInfo
    if (sku != null) {
        sku.microsPrice / 10000
    } else {
        if (showPrice == 0L) {
            try {
                showPrice = JSONObject(external ?: "{}").optLong("showPrice")
            } catch (e: Exception) {
                // 解析失败时保持原值
            }
        }
        showPrice
    }

}

/**
 * Only the ProductInfo path uses the special subscription price; without it this returns the same
 * value as huaweiShowPrice and caches it the same way.
 */
fun Sku.huaweiTrialPrice() = with(this) {
    val sku = thirdSku as? ProductInfo
    if (sku != null) {
        sku.subSpecialPriceMicros / 10000
    } else {
        if (showPrice == 0L) {
            try {
                showPrice = JSONObject(external ?: "{}").optLong("showPrice")
            } catch (e: Exception) {
                // 解析失败时保持原值
            }
        }
        showPrice
    }

}

/**
 * Treats offerUsedStatus 0 as on trial when a ProductInfo is present; otherwise it returns the
 * Sku's own isOnTrial flag.
 */
fun Sku.isHuaweiOnTrial() = with(this) {
    (thirdSku as? ProductInfo)?.run {
        offerUsedStatus == 0
    } ?: let {
        isOnTrial
    }
}

fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener?) {
    // Wraps the activity in a LoginRequest, so the alive-activity check in Huawei.login applies.
    Huawei.login(LoginRequest(activity), listener)
}

fun PaySdk.onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    Huawei.onActivityResult(activity, requestCode, resultCode, data)
}

fun PaySdk.openHuaweiSubscriptionPage(activity: Activity, productId: String? = null) {
    Huawei.openSubscriptionPage(activity, productId)
}

suspend fun PaySdk.queryHuaweiOwnedPurchases(type: Int): List<String> {
    return Huawei.queryOwnedPurchases(type)
}

fun PaySdk.checkHMSCore(activity: Activity) {
    Huawei.checkHMSCore(activity)
}

/**
 * 检查华为侧环境（IAP 可用性）。
 * 失败时：未登录则提示登录，否则检查更新。
 */
fun PaySdk.checkHuaweiEnv(
    activity: Activity,
    resolveIfFail: Boolean = false,
    callback: (Result<Boolean>) -> Unit
) {
    // The caller's callback runs first and success ends here. A failure is printed,
    // ClassNotFoundException stops there, status 60050 shows the not-login toast, and any other
    // error starts the HMS update check. When resolveIfFail is true this follows the resolution
    // that Huawei.checkEnv already started.
    Huawei.checkEnv(resolveIfFail) { result ->
        callback(result)
        if (result.isSuccess) return@checkEnv
        result.exceptionOrNull()?.let {
            it.printStackTrace()
            if (it !is ClassNotFoundException) {
                if ((it as? IapApiException)?.status?.statusCode == 60050) {
                    ToastUtils.showToast(R.string.pay_sdk_huawei_not_login)
                } else {
                    checkHMSCore(activity)
                }
            }
        }
    }
}

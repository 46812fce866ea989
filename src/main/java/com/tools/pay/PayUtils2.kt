/*
 * Small helpers used by the pay code: dp conversion, an activity liveness check, and building
 * OkHttp form or JSON request bodies from maps.
 */
package com.tools.pay

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

const val ZERO = 0

private val dotTwoFormat: DecimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}

/**
 * Uses the system display metrics, so the result ignores any per-context density override.
 */
fun dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}


fun <K, V> Map<K, V>.toFormBody(): RequestBody {
    return FormBody.Builder().apply {
        this@toFormBody.forEach {
            // addEncoded sends keys and values without escaping them, so callers must
            // percent-encode them first. A null value becomes the text "null".
            addEncoded(it.key.toString(), it.value.toString())
        }
    }.build()
}


fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}


fun <K, V> Map<K, V>.toJsonBody(): RequestBody {
    return Gson().toJson(this)
        .toRequestBody("application/json; charset=utf-8".toMediaType())
}

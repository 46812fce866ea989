package com.raltevo.simple

import android.content.Context
import android.text.TextUtils
import java.math.BigDecimal

/**
 * 公共基础方法类
 */
object CommonUtils2 {
    /**
     * Parses value as an Int kept within the bounds; text that is not a number gives minLength.
     */
    @JvmStatic
    fun parseSafe(value: String, minLength: Int, maxLength: Int): Int = value.trim().toIntOrNull()?.coerceIn(minLength, maxLength) ?: minLength

    /**
     * Returns the lazily created shared instance.
     */
    @JvmStatic
    val defaultInstance: AppSingleton
        get() = AppSingleton.lazyInstance.value

    /**
     * Converts an amount in cents to a plain decimal string.
     *
     * @param price The amount in cents.
     * @return The converted amount, or an empty string when [price] is empty.
     */
    @JvmStatic
    fun formatCents(price: String?): String {
        // Null or empty input yields an empty string; non-numeric input throws
        // NumberFormatException.
        return if (TextUtils.isEmpty(price)) {
            ""
        } else {
            // Example: "1999" becomes "19.99", and "100" becomes "1".
            BigDecimal.valueOf(price!!.toLong()).divide(BigDecimal(100)).toPlainString()
        }
    }

    /**
     * 判断是否为平板
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean {
        return try {
            (CommonUtils.getBuildCharacteristics(context) ?: "").contains("tablet")
        } catch (e: Exception) {
            // Any failure reading the characteristics is treated as not a tablet.
            false
        }
    }
}

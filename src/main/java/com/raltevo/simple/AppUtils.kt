package com.raltevo.simple

import android.text.TextUtils
import java.math.BigDecimal

object AppUtils {

    /**
     * The user store that PaySdkManager.clearLocalUserInfo clears.
     */
    @JvmStatic
    fun getPreferences(): Any = SpProvider.userInfoSp()

    /**
     * Fen to yuan: "1999" gives "19.99", "100" gives "1"; empty input gives "".
     */
    @JvmStatic
    fun changeF2Y(amount: String?): String {
        if (TextUtils.isEmpty(amount)) {
            return ""
        }
        // BigDecimal keeps the amount exact, and dividing by 100 never needs rounding. "0" gives
        // "0". A non-numeric string throws NumberFormatException.
        return BigDecimal(amount).divide(BigDecimal(100)).stripTrailingZeros().toPlainString()
    }
}

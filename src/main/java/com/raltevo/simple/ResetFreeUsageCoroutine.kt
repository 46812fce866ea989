package com.raltevo.simple

import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

/**
 * Resets the free-use count and asks the server for VIP days. Nothing calls it (the about page's
 * six taps run AboutTapTask, which only queries the user), so the three free uses hold.
 */
class ResetFreeUsageCoroutine(){

    suspend operator fun invoke(){
        // The zeroed count is also written to preferences under free_used_count, so both stores
        // read zero.
        val settings = AppSettings.getInstance().apply{
            freeUsedCount = 0
        }
        TextTranslatorLanguagePreferences.getInstance().run {
            getSp().edit().putInt("free_used_count", settings.freeUsedCount).apply()
        }
        PaySdk.addVipDay("13579", "02468")
        val user = UserManager.queryUser()
        // The toast appears only when the user is known and is VIP; a null user stays silent.
        if (user?.isVip == true) {
            ToastHelper.showToast("已经是Vip")
        }
    }

}

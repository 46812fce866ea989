package com.raltevo.simple

import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

class ResetFreeUsageCoroutine(){

    suspend operator fun invoke(){
        val settings = AppSettings.getInstance().apply{
            freeUsedCount2 = 0
        }
        TextTranslatorLanguagePreferences.getPrefsHelper().run {
            sharedPreferences().edit().putInt("free_used_count", settings.freeUsedCount2).apply()
        }
        PaySdk.addVipDay("13579", "02468")
        val user = UserManager.queryUser()
        if (user?.isVip == true) {
            ToastHelper.showToast("已经是Vip")
        }
    }

}

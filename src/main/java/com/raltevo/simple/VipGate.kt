/*
 * Tracks a free quota of 3 uses for non-VIP users and opens either the subscription screen or the
 * VIP-status screen. The count is kept in AppSettings.freeUsedCount, where -1 means it is not
 * loaded yet. hasFreeQuota loads it from the "free_used_count" preference, and consumeFreeUse
 * increments it and writes it back to that key. VIP users skip both the counting and the toasts.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.base.subscribe.UserManager
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity

/**
 * VIP 相关辅助方法
 */
object VipGate{
    /**
     * 消耗一次免费使用次数
     */
    fun consumeFreeUse() {
        if (!UserManager.isVip()) {
            val sp = AppSettings.getInstance()
            // When the count is still -1, counting here starts from 0 rather than from the stored
            // value.
            if (sp.freeUsedCount == -1) {
                sp.freeUsedCount = 0
            }
            sp.freeUsedCount = sp.freeUsedCount + 1
            TextTranslatorLanguagePreferences.getInstance().getSp().edit()
                .putInt("free_used_count", sp.freeUsedCount).apply()
            // For example, with 2 uses 3 - 2 = 1 remaining is shown; at 3 or more, max clamps the
            // result to 0 and the exhausted toast appears.
            val freeCount = Math.max(3 - AppSettings.getInstance().freeUsedCount, 0)
            if (freeCount > 0) {
                ToastUtils2.showToast(
                    AppContextHolder4.getFormattedString(
                        R.string.free_use_remaining_toast,
                        freeCount
                    )
                )
            } else {
                ToastUtils2.showToast(AppContextHolder4.getString(R.string.free_use_exhausted_toast))
            }
        }
    }

    /**
     * 是否还有免费使用次数
     * true 表示可以使用，false 表示次数已用完
     */
    fun hasFreeQuota(): Boolean {
        val user = UserManager.isVip()
        if (!user) {
            val sp = AppSettings.getInstance()
            if (sp.freeUsedCount == -1) {
                sp.freeUsedCount = (TextTranslatorLanguagePreferences.getInstance().getSp()
                    .getInt("free_used_count", 0))
            }
            // Counts from 0 to 2 return true, and a count of 3 or more returns false.
            return sp.freeUsedCount < 3
        }
        // VIP users always have quota.
        return true
    }

    // 打开订阅页面
    fun openSubscribePage(context: Context, source: String) {
        // Both branches differ only in the target activity; the source string travels in the
        // "fromSource" extra.
        val subMultiProductsIntent: Intent
        //判断是否已经是VIP
        if (UserManager.isVip()) {
            if (context != null) {
                subMultiProductsIntent = Intent(context, VipStatusActivity::class.java)
                // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    subMultiProductsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                subMultiProductsIntent.putExtra("fromSource", source)
                context.startActivity(subMultiProductsIntent)
            }
        } else {
            if (context != null) {
                subMultiProductsIntent = Intent(context, SubMultiProductsActivity::class.java)
                if (context !is Activity) {
                    subMultiProductsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                subMultiProductsIntent.putExtra("fromSource", source)
                context.startActivity(subMultiProductsIntent)
            }
        }
    }
}

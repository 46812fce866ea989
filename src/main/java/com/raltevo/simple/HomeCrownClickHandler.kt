/*
 * Click listener for the home crown icon: VIP users open the VIP status screen and others the
 * subscription product screen, both tagged with fromSource "home_crown".
 */
package com.raltevo.simple

import android.content.Intent
import com.base.subscribe.UserManager
import com.raltevo.simple.module.home.HomeFragment
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity

/**
 * 首页皇冠图标点击处理器。
 * 已是 VIP 则跳转 VipStatusActivity，否则拉起订阅页。
 */
class HomeCrownClickHandler(val fragment: HomeFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Does nothing while the fragment has no context, e.g. when detached.
        fragment.context?.let { ctx ->
            if (UserManager.isVip()) {
                val vipIntent = Intent(ctx, com.raltevo.simple.module.vip.VipStatusActivity::class.java).apply {
                    putExtra("fromSource", "home_crown")
                }
                ctx.startActivity(vipIntent)
            } else {
                val intent = Intent(ctx, SubMultiProductsActivity::class.java).apply {
                    // Starting an activity from a non-Activity context requires a new task; the
                    // VIP branch does not add this flag.
                    if (ctx !is android.app.Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    putExtra("fromSource", "home_crown")
                }
                ctx.startActivity(intent)
            }
        }
    }
}

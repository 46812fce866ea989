/*
 * Sends a Umeng analytics event, attaching params only when the map is non-null and has entries.
 */
package com.raltevo.simple

import android.content.Context
import com.umeng.analytics.MobclickAgent

object UmengTracker {
    @JvmStatic
    fun track(context: Context?, event: String, params: Map<String, String>?) {
        if(params.isNullOrEmpty() || params?.keys?.isEmpty() == true) {
            MobclickAgent.onEvent(context, event)
        }else{
            MobclickAgent.onEvent(context,event,params)
        }
    }
}

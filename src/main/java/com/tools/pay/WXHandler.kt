package com.tools.pay

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 业务方对微信回调的处理，与支付 SDK 共用同一个 WXEntryActivity
 */
interface WXHandler {
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler)

    fun onResp(resp: BaseResp?)
}

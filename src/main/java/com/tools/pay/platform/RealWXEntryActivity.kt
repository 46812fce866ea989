/*
 * Receives results coming back from the WeChat OpenSDK and routes them into the shared state held
 * on WxPlatform. Each incoming intent is handed to WxPlatform.wxApi and to an optional UI bridge
 * handler, both with this activity as the event handler. onResp closes the activity, then by
 * response type completes a pending login, a direct payment, or a business-view or mini-program
 * flow, clearing the matching WxPlatform listener or callback. Last, it forwards the response to
 * the bridge handler.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeListener
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.Reporter
import com.tools.pay.WxPlatform
import com.tools.pay.loginWithCode
import com.tools.pay.pendingLogin
import com.tools.pay.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxPlatform.wxApi?.handleIntent(intent, this)
        PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this)
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newer intent; without it a reused instance keeps
        // reporting the one it was created with.
        setIntent(intent)
        
        if (intent != null) {
            WxPlatform.wxApi?.handleIntent(intent, this)
            PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this)
        }
    }
    
    override fun onReq(req: BaseReq?) {
        "WXEntryActivity onReq ${req?.type}"
    }
    
    override fun onResp(resp: BaseResp?) {
        "WXEntryActivity onResp ${resp?.type}"
        // finish() only schedules closing, so the handling below still runs; the activity closes
        // whatever the response type, null included.
        finish()
        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (resp is SendAuth.Resp) {
                        when (resp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                val code = resp.code
                                // With a LoginListener the code is exchanged through loginWithCode
                                // in a new MainScope coroutine, which is not tied to this activity
                                // and keeps running after finish(); the listener is not cleared
                                // here. An AuthCodeListener gets the raw code and is cleared at
                                // once; any other value, null included, gets nothing.
                                when (val listener = WxPlatform.loginListener) {
                                    is LoginListener -> {
                                        MainScope().launch {
                                            WxPlatform.loginWithCode(code)
                                        }
                                    }
                                    
                                    is AuthCodeListener -> {
                                        listener.onSuccess(code)
                                        WxPlatform.loginListener = null
                                    }
                                }
                            }
                            
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                // Cancel reports the SDK cancel code with an empty second argument
                                // and a localized message; clearing the listener keeps a later
                                // response from reaching it.
                                WxPlatform.loginListener?.onError(
                                    BaseResp.ErrCode.ERR_USER_CANCEL,
                                    "",
                                    PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                                )
                                WxPlatform.loginListener = null
                            }
                            
                            else -> {
                                // Other auth errors pass their errCode through unchanged, unlike
                                // the payment failures below.
                                WxPlatform.loginListener?.onError(
                                    resp.errCode,
                                    "",
                                    PaySdk.context.getString(R.string.pay_sdk_login_fail)
                                )
                                WxPlatform.loginListener = null
                            }
                        }
                    }
                }
                
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    // Each outcome sends an analytics event. Only cancel keeps the SDK code; any
                    // other error becomes -1 for the callback while the event name keeps the real
                    // code, e.g. errCode -3 gives event pay_wx_fail_-3 and onFail(-1).
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            Reporter.onEvent("pay_wx_suc")
                            WxPlatform.payCallback?.onSuccess()
                        }
                        
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            Reporter.onEvent("pay_wx_cancel")
                            WxPlatform.payCallback?.onFail(BaseResp.ErrCode.ERR_USER_CANCEL)
                        }
                        
                        else -> {
                            Reporter.onEvent("pay_wx_fail_${resp.errCode}")
                            WxPlatform.payCallback?.onFail(-1)
                        }
                    }
                    // Cleared after every outcome, so a later response cannot invoke the same
                    // callback again.
                    WxPlatform.payCallback = null
                }
                
                ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW -> {
                    val webviewResp = resp as? WXOpenBusinessWebview.Resp
                    Logger.d("WXOpenBusinessWebview resp resultInfo=${webviewResp?.resultInfo}, start loopForSignResult")
                    // The lifecycle hook is dropped in both branches. With a pending payOrderId,
                    // pendingLogin runs in a detached MainScope coroutine; without one the payment
                    // fails with -1 and callback and activityRef are cleared.
                    WxPlatform.unregisterLifecycle()
                    if (WxPlatform.payOrderId != null) {
                        MainScope().launch {
                            WxPlatform.pendingLogin()
                        }
                    } else {
                        Logger.d("pendingPayOrderId is null, ignore")
                        WxPlatform.payCallback?.onFail(-1)
                        WxPlatform.payCallback = null
                        WxPlatform.activityRef = null
                    }
                }
                
                // Mini-program and business-view responses share this branch; the type checks only
                // log, and the follow-up is the same as in the webview case above.
                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM,
                ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW -> {
                    if (resp is WXLaunchMiniProgram.Resp) {
                        Logger.d("WXLaunchMiniProgram resp extMsg=${resp.extMsg}")
                    }
                    if (resp is WXOpenBusinessView.Resp) {
                        Logger.d("WXOpenBusinessView resp extMsg=${resp.extMsg}, businessType=${resp.businessType}")
                    }
                    Logger.d("handleResponse type=${resp.type}, start loopForSignResult")
                    WxPlatform.unregisterLifecycle()
                    if (WxPlatform.payOrderId != null) {
                        MainScope().launch {
                            WxPlatform.pendingLogin()
                        }
                    } else {
                        Logger.d("pendingPayOrderId is null, ignore")
                        WxPlatform.payCallback?.onFail(-1)
                        WxPlatform.payCallback = null
                        WxPlatform.activityRef = null
                    }
                }
            }
        }
        // The bridge handler gets the response last, including null and unmatched types, after
        // WxPlatform state has been updated.
        PaySdk.payConfig.uiBridge?.wxHandler?.onResp(resp)
    }
}

/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the shared
 * wxApi with this activity as the handler, which leads to onReq or onResp. Payment responses show
 * a toast and report to LoginStateHolder.resultCallback: 0 for OK, -2 for user cancel and -1
 * otherwise. OK auth responses launch WxAuthCoroutine with the returned code on the app scope. The
 * activity finishes after handling any response.
 */
package com.tools.pay.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.raltevo.simple.AppScope
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.LoginStateHolder
import com.raltevo.simple.PayManager
import com.raltevo.simple.ToastUtil
import com.raltevo.simple.WxAuthCoroutine

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginStateHolder.wxApi?.handleIntent(intent, this)
        PayManager.getPayListener()?.let {
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getIntent return the latest WeChat result instead of
        // the one the activity was created with.
        setIntent(intent)
        //处理微信返回的数据
        LoginStateHolder.wxApi?.handleIntent(intent, this)
        intent?.let {
            PayManager.getPayListener()?.let {

            }
        }
    }

    override fun onReq(req: BaseReq?) {
        StringBuilder("WXEntryActivity onReq ").append(req?.type)
    }

    override fun onResp(resp: BaseResp?) {
        resp?.type
        resp?.let { mResp ->
            when (mResp.type) {
                ConstantsAPI.COMMAND_PAY_BY_WX -> {//微信支付统一处理
                    // Without a registered resultCallback, a payment response shows no toast and
                    // reports nothing.
                    LoginStateHolder.resultCallback?.let {
                        when(mResp.errCode){
                            BaseResp.ErrCode.ERR_OK -> {
                                ToastUtil.show("pay_wx_suc")
                                it.onResult(0)
                            }
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                ToastUtil.show("pay_wx_cancel")
                                it.onResult(-2)
                            }
                            else -> {
                                // An errCode of -3, for example, shows "pay_wx_fail_-3" and
                                // reports -1.
                                ToastUtil.show("pay_wx_fail_${mResp.errCode}")
                                it.onResult(-1)
                            }
                        }
                    }
                }
                ConstantsAPI.COMMAND_SENDAUTH -> { // 微信授权结果处理
                    val errCode = mResp.errCode
                    // Only a SendAuth.Resp with ERR_OK launches authorization; cancelled or failed
                    // auth responses are dropped without feedback.
                    if (mResp is SendAuth.Resp && errCode != BaseResp.ErrCode.ERR_USER_CANCEL && errCode == BaseResp.ErrCode.ERR_OK) {
                        val code = mResp.code
                        // AppScope is used rather than this activity's scope because finish() runs
                        // right after this call.
                        CoroutineLauncher.launch(AppScope.scope(), block = WxAuthCoroutine(code))
                    }
                }
                else -> {

                }
            }
        }
        PayManager.getPayListener()?.let {
        }
        // Runs for every response type, including unrecognized ones, so the activity never stays
        // on screen after a callback.
        finish()
    }
}

/*
 * Receives WeChat pay callback intents and hands them to the shared API, which calls back onResp
 * here. On ERR_OK it may report the "pay_success_w" event and then calls the pay listener's
 * onSuccess. Denied or cancelled payments call onError(0). Any other error code reaches no
 * listener. The activity finishes after each response.
 */
package com.raltevo.simple.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.raltevo.simple.Checks;
import com.raltevo.simple.CoroutineUtils;
import com.raltevo.simple.PayListener;
import com.raltevo.simple.ReportHolder;
import com.raltevo.simple.ReportUtils;
import com.raltevo.simple.WxApiManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WxApiManager wxApiManager = WxApiManager.INSTANCE;
    Intent intent = getIntent();
    Checks.checkParameterIsNotNull(intent, "intent");
    wxApiManager.getApi().handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    WxApiManager wxApiManager = WxApiManager.INSTANCE;
    // This cast assumes that every response delivered to this activity is a PayResp; any other
    // response type throws ClassCastException.
    PayResp payResp = (PayResp)baseResp;
    Checks.checkParameterIsNotNull(payResp, "payResp");
    String tag = "WxApiManager";
    Checks.checkParameterIsNotNull(tag, "tag");
    int errCode = payResp.errCode;
    if (errCode != BaseResp.ErrCode.ERR_AUTH_DENIED
        && errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
      PayListener payListener;
      // An error code other than OK, denied or cancelled skips this branch, so no listener is
      // called.
      if (errCode == BaseResp.ErrCode.ERR_OK) {
        String key = "pay_success_w";
        Checks.checkParameterIsNotNull(key, "key");
        Checks.checkParameterIsNotNull("XhReport", "tag");
        // Report only when the holder's two values are equal
        ReportHolder holder = ReportUtils.holder;
        if (CoroutineUtils.areEqual(holder.current, holder.target)) {
          ReportUtils.report(key, null);
        }
        payListener = WxApiManager.payListener;
        if (payListener != null) {
          payListener.onSuccess();
        }
      }
    } else {
      PayListener payListener = WxApiManager.payListener;
      if (payListener != null) {
        // Denied and cancelled payments both pass 0, so the listener cannot tell them apart.
        payListener.onError(0);
      }
    }

    finish();
  }
}

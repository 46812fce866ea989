/*
 * Receives the WeChat SDK's callback intent and passes it to the shared API, which calls back
 * onReq or onResp on this activity. For an auth response with ERR_OK and a non-null code, it
 * cancels any running token job, tells the listener it is loading, and launches a FetchTokenTask
 * in the shared scope. Denied, cancelled, other error codes or a missing code report onFailure(0)
 * instead. The activity finishes itself after each response.
 */
package com.raltevo.simple.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.raltevo.simple.Checks;
import com.raltevo.simple.AuthListener;
import com.raltevo.simple.CoroutineUtils;
import com.raltevo.simple.FetchTokenTask;
import com.raltevo.simple.Job;
import com.raltevo.simple.WxApiManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WxApiManager wxApiManager = WxApiManager.INSTANCE;
    Intent intent = getIntent();
    Checks.checkParameterIsNotNull(intent, "intent");
    // handleIntent parses the intent and dispatches the result to this handler's onReq or onResp.
    wxApiManager.getApi().handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    if (baseResp instanceof SendAuth.Resp) {
      WxApiManager wxApiManager = WxApiManager.INSTANCE;
      SendAuth.Resp authResp = (SendAuth.Resp)baseResp;
      Checks.checkParameterIsNotNull(authResp, "authResp");
      int errCode = authResp.errCode;
      String code;
      // Denied and cancelled are reported the same way as any other error: failure code 0.
      if (errCode != BaseResp.ErrCode.ERR_AUTH_DENIED
          && errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
        if (errCode == BaseResp.ErrCode.ERR_OK && (code = authResp.code) != null) {
          // Cancel any pending token request before starting a new one
          Job wxJob = WxApiManager.job;
          if (wxJob != null) {
            // Cancelling first means at most one token fetch started from here is still running,
            // since WxApiManager.job only holds the latest job.
            wxJob.cancel(null);
          }
          AuthListener authListener = WxApiManager.authListener;
          if (authListener != null) {
            authListener.onLoading();
          }
          // The returned job is stored so that the next auth response can cancel it.
          WxApiManager.job = CoroutineUtils.launch(WxApiManager.scope, null, 0,
              new FetchTokenTask(code, null), 3, null);
        } else {
          AuthListener authListener = WxApiManager.authListener;
          if (authListener != null) {
            authListener.onFailure(0);
          }
        }
      } else {
        AuthListener authListener = WxApiManager.authListener;
        if (authListener != null) {
          authListener.onFailure(0);
        }
      }
    }

    // Responses that are not auth responses are ignored, but the activity still closes.
    finish();
  }
}

// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): Alipay is not installed here, so every authorisation ends as cancelled ("6001").
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "canceled");
        return result;
    }
}

// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): Alipay is not installed here, so every payment ends as cancelled ("6001").
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "canceled");
        return result;
    }
}

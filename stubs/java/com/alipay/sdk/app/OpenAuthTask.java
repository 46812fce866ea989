// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): Alipay is not installed here, so every authorisation ends as cancelled (6001, no bundle).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import java.util.Map;

public class OpenAuthTask {
    public static final int CANCELED = 6001;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        callback.onResult(CANCELED, "canceled", null);
    }
}

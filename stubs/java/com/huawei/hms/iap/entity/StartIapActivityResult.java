// Stand-in for the Huawei HMS SDK (iap): there is no HMS page to open.
package com.huawei.hms.iap.entity;

import android.app.Activity;

public class StartIapActivityResult {
    public void startActivity(Activity activity) {
    }
}

// Stand-in for the Huawei HMS SDK (iap).
package com.huawei.hms.iap;

import android.content.Context;

public final class Iap {
    private Iap() {}

    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}

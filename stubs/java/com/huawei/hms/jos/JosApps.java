// Stand-in for the Huawei HMS SDK (appservice / updatesdk).
package com.huawei.hms.jos;

import android.app.Activity;

public final class JosApps {
    private JosApps() {}

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}

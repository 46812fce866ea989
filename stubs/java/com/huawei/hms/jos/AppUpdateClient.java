// Stand-in for the Huawei HMS SDK (appservice / updatesdk): the app market is absent, so there is never update information.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    AppUpdateClient() {}

    /** Answers with an intent that carries no update information. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateInfo(new Intent());
    }

    /**
     * Shows nothing here; the HMS client shows an update dialog.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}

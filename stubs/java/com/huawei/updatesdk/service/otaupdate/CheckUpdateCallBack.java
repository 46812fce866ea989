// Stand-in for the Huawei HMS SDK (appservice / updatesdk).
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int resultCode);

    void onUpdateStoreError(int resultCode);
}

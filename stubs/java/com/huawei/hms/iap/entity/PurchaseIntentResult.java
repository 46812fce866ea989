// Stand-in for the Huawei HMS SDK (iap).
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private Status status;

    public Status getStatus() { return status; }
}

// Stand-in for the Huawei HMS SDK (iap).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}

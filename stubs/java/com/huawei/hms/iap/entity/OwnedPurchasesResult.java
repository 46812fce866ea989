// Stand-in for the Huawei HMS SDK (iap): nothing is owned.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList = new ArrayList<>();
    private final List<String> inAppSignature = new ArrayList<>();
    private final List<String> placedInappPurchaseDataList = new ArrayList<>();
    private final List<String> placedInappSignatureList = new ArrayList<>();
    private final List<String> itemList = new ArrayList<>();

    public List<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }
    public List<String> getInAppSignature() { return inAppSignature; }
    public List<String> getPlacedInappPurchaseDataList() { return placedInappPurchaseDataList; }
    public List<String> getPlacedInappSignatureList() { return placedInappSignatureList; }
    public List<String> getItemList() { return itemList; }
}

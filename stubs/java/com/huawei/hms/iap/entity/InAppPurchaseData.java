// Stand-in for the Huawei HMS SDK (iap): the purchase fields the callers read, taken from the purchase JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final int kind;
    private final int purchaseState;
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        kind = o.optInt("kind", -1);
        purchaseState = o.optInt("purchaseState", -1);
        purchaseToken = o.optString("purchaseToken", null);
    }

    public int getKind() { return kind; }
    public int getPurchaseState() { return purchaseState; }
    public String getPurchaseToken() { return purchaseToken; }
}

/*
 * Gson model of the server's pay parameters, holding the signed fields a client payment call needs
 * plus optional mini-program routing; getAliPayParams picks one parameter string and isOnlySign
 * reads signType.
 */
package com.tools.pay.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CommonPayReq {
    @SerializedName("payOrderId")
    public String payOrderId;

    @SerializedName("timeStamp")
    public String timeStamp;
    @SerializedName("appId")
    public String appId;
    @SerializedName("prepayId")
    public String prepayId;
    @SerializedName("partnerId")
    public String partnerId;
    /**
     * Serialized under the JSON key "extPackage", not "packageValue".
     */
    @SerializedName("extPackage")
    public String packageValue;
    @SerializedName("nonceStr")
    public String nonceStr;
    @SerializedName("sign")
    public String sign;
    @SerializedName("signType")
    public String signType = "";

    @SerializedName("orderStr")
    public String orderStr;

    /*
     提供给小程序使用
     */
    @SerializedName("miniprogramPath")
    public String miniprogramPath;
    @SerializedName("miniprogramUsername")
    public String miniprogramUsername;

    public String getAliPayParams() {
        // A null or empty orderStr falls back to sign, so sign alone can serve as the parameter
        // string.
        if (!TextUtils.isEmpty(orderStr)) {
            return orderStr;
        }
        return sign;
    }

    /**
     * signType defaults to "", so this is false unless the JSON sets it to "0".
     */
    public boolean isOnlySign() {
        return TextUtils.equals(signType, "" + 0);
    }
}

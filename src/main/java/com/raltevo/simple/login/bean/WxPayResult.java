/*
 * Holds a WeChat Pay order's signed fields as read by Gson and copies them into a WeChat OpenSDK
 * PayReq for starting payment.
 */
package com.raltevo.simple.login.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxPayResult {

    /**
     * Every field starts as an empty string, so a key absent from the JSON leaves it non-null.
     */
    @NonNull
    public String appid = "";
    @NonNull
    public String noncestr = "";
    @NonNull
    public String partnerid = "";
    @NonNull
    public String prepayid = "";
    @NonNull
    public String sign = "";
    @NonNull
    public String timestamp = "";
    /**
     * Gson reads the JSON key "package" into this field, since package is a reserved word in Java.
     */
    @NonNull
    @SerializedName("package")
    public String pkg = "";

    /**
     * Builds a new PayReq on each call by copying the fields one to one, with no checks on their
     * values.
     */
    public PayReq toPayReq() {
        final PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.prepayId = prepayid;
        payReq.timeStamp = timestamp;
        payReq.partnerId = partnerid;
        payReq.packageValue = pkg;
        payReq.nonceStr = noncestr;
        payReq.sign = sign;
        return payReq;
    }
}

/*
 * Gson holder for a single qrCode string from the server; it stays null when the key is absent.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class DouGongPayData {
    @SerializedName("qrCode")
    private String qrCode;

    public final String getQrCode() {
        return this.qrCode;
    }

    public final void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}

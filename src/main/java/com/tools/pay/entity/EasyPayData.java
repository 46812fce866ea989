/*
 * Gson holder for one h5PayUrl string taken from the JSON response; null when that key is missing.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class EasyPayData {
    @SerializedName("h5PayUrl")
    private String h5PayUrl;

    public final String getH5PayUrl() {
        return this.h5PayUrl;
    }

    public final void setH5PayUrl(String h5PayUrl) {
        this.h5PayUrl = h5PayUrl;
    }
}

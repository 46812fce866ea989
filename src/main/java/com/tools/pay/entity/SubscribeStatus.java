/*
 * Gson model of a subscription status: an isSign flag together with id, pkg and token strings read
 * from the same JSON object.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class SubscribeStatus {
    /**
     * Primitive boolean, so a missing isSign key reads as false; Gson matches the key by
     * annotation, not by the accessor name.
     */
    @SerializedName("isSign")
    private boolean isSign;

    @SerializedName("id")
    private String id;

    @SerializedName("pkg")
    private String pkg;

    @SerializedName("token")
    private String token;

    public final boolean isSign() {
        return this.isSign;
    }

    public final void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getPkg() {
        return this.pkg;
    }

    public final void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}

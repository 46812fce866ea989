/*
 * Gson model holding one boxed isBlack flag.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class StrategyResult {
    @SerializedName("isBlack")
    private Boolean isBlack;

    /**
     * Returns the boxed value, which is null when the key was absent; unboxing it in a condition
     * then throws NullPointerException.
     */
    public final Boolean isBlack() {
        return this.isBlack;
    }

    public final void setBlack(Boolean isBlack) {
        this.isBlack = isBlack;
    }
}

/*
 * Generic Gson envelope with a typed result, an int ret code and a long serverTime; unlike
 * BaseResponse it has no Message or success check.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class PushResponse<T> {
    @SerializedName("result")
    private T result;
    /**
     * Missing ret or serverTime parse as 0, since primitives default to zero.
     */
    @SerializedName("ret")
    private int ret;
    @SerializedName("serverTime")
    private long serverTime;

    public final T getResult() {
        return this.result;
    }

    public final void setResult(T result) {
        this.result = result;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}

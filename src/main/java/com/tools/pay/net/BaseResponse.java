/*
 * Generic response that adds a typed result to ApiResponse and reads time and success from its
 * Message.
 */
package com.tools.pay.net;

import com.google.gson.annotations.SerializedName;
import com.tools.pay.ApiResponse;

public final class BaseResponse<T> extends ApiResponse {
    @SerializedName("result")
    private T result;

    public final T getResult() {
        return this.result;
    }

    public final void setResult(T result) {
        this.result = result;
    }

    public final long getServerTime() {
        Message message = getMessage();
        // Returns 0 when no Message was parsed, the same as a server time of zero.
        return message != null ? message.getServerTime() : 0L;
    }

    public final boolean isSuccess() {
        Message message = getMessage();
        // A null Message counts as failure; otherwise success means code 200.
        return message != null && message.isSuccess();
    }
}

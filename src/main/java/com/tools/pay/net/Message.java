/*
 * Gson model of the status block in server responses: a numeric code, a text messageInfo and a
 * serverTime, with a success test and a readable toString.
 */
package com.tools.pay.net;

import com.google.gson.annotations.SerializedName;
import com.tools.pay.TextBuilder;

public final class Message {
    @SerializedName("code")
    private int code;

    @SerializedName("messageInfo")
    private String messageInfo;

    @SerializedName("serverTime")
    private long serverTime;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMessageInfo() {
        return this.messageInfo;
    }

    public final void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final boolean isSuccess() {
        // Only code 200 counts as success; a missing code parses as 0 and so fails.
        return this.code == 200;
    }

    @Override
    public String toString() {
        // Builds the text as Message(code=..., messageInfo=..., serverTime=...) in field order.
        return TextBuilder.create("Message(code=").append(this.code)
                .append(", messageInfo=").append(this.messageInfo)
                .append(", serverTime=").append(this.serverTime).append(')')
                .toString();
    }
}

/*
 * Carries a subscription's renewal details as parsed by Gson: next renewal time and amount,
 * channel, auto-renew flag, and third-party id, status, name and currency. Every field except
 * renewalStatus may be null. toString, equals and hashCode are written by hand over all eight
 * fields, and the companion constants name the two renewalStatus values.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 *@describe 订阅信息
 */
data class SubscribeInfo(


    /**
     * 下次续订时间
     */
    @SerializedName("nextTime")
    var nextTime: Long? = null,

    /**
     * 下次续订金额
     */
    @SerializedName("amount")
    var amount: Long? = null,

    /**
     * 支付渠道
     */
    @SerializedName("payChannel")
    var payChannel: Int? = null,

    /**
     * 是否自动续费 1-是 0-否
     */
    @SerializedName("renewalStatus")
    var renewalStatus: Int = 0,


    /**
     * 第三方订阅号
     */
    @SerializedName("subId")
    var subId: String? = null,

    /**
     * 第三方订阅状态
     */
    @SerializedName("status")
    var status: String? = null,

    /**
     * 展示sku名称
     */
    @SerializedName("skuName")
    var skuName: String? = null,

    /**
     * 货币代码
     */
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
) {

    /**
     * Null fields print as the word null, and strings are not quoted.
     */
    override fun toString(): String {
        return "SubscribeInfo(nextTime=$nextTime, amount=$amount, payChannel=$payChannel, " +
                "renewalStatus=$renewalStatus, subId=$subId, status=$status, " +
                "skuName=$skuName, currencyCode=$currencyCode)"
    }

    /**
     * Compares field by field in declaration order; nullable fields are equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeInfo) return false

        if (nextTime != other.nextTime) return false
        if (amount != other.amount) return false
        if (payChannel != other.payChannel) return false
        if (renewalStatus != other.renewalStatus) return false
        if (subId != other.subId) return false
        if (status != other.status) return false
        if (skuName != other.skuName) return false
        if (currencyCode != other.currencyCode) return false

        return true
    }

    /**
     * The nullable hashCode extension yields 0 for a null field, so an all-default instance hashes
     * without throwing; renewalStatus is added as its Int value directly.
     */
    override fun hashCode(): Int {
        var result = nextTime.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + payChannel.hashCode()
        result = 31 * result + renewalStatus
        result = 31 * result + subId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + skuName.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }


    /**
     * renewalStatus is an Int rather than a Boolean; these constants give its two meanings, and
     * nothing in this class rejects other values.
     */
    companion object {
        /**
         * 自动续订状态：0-否
         */
        const val SUBSCRIBE_STATUS_NO = 0

        /**
         * 自动续订状态：1-是
         */
        const val SUBSCRIBE_STATUS_YES = 1

    }


}

/*
 * Holds one subscription purchase record as Gson reads it from JSON. Each property is bound to the
 * key in its SerializedName annotation. Times, channel and app name arrive as ready-made strings,
 * while channel, expiry status, refund status and day count arrive as integers.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default: an empty
 * string, or 0 for the integers. An explicit JSON null still leaves a nullable string as null.
 */
data class SubscribeRecord(
    /**
     * 标题/项目名称
     */
    @SerializedName("title")
    var title: String? = "",

    /**
     * 套餐开始时间
     */
    @SerializedName("vipStartTimeStr")
    var vipStartTimeStr: String? = "",

    /**
     * 套餐结束时间
     */
    @SerializedName("vipEndTimeStr")
    var vipEndTimeStr: String? = "",

    /**
     * 资源所属的APP
     */
    @SerializedName("appName")
    var appName: String? = "",

    /**
     * 支付渠道
     */
    @SerializedName("channelStr")
    var channelStr: String? = "",

    /**
     * 支付渠道ID
     */
    @SerializedName("channel")
    var channel: Int = 0,

    /**
     * 支付时间
     */
    @SerializedName("payTimeStr")
    var payTimeStr: String? = "",

    /**
     * 第三方交易ID
     */
    @SerializedName("transactionId")
    var transactionId: String? = "",

    /**
     * 支付订单号
     */
    @SerializedName("payOrderId")
    var payOrderId: String? = "",

    /**
     * 套餐过期状态
     */
    @SerializedName("vipExpireStatus")
    var vipExpireStatus: Int = 0,

    /**
     * 订单退款状态
     */
    @SerializedName("refundOrderStatus")
    var refundOrderStatus: Int = 0,

    /**
     * 套餐的时间天数
     */
    @SerializedName("skuDays")
    var skuDays: Int = 0
)

/*
 * Models a user account as Gson parses it from JSON. The raw VIP flags stay private as integers,
 * and callers read them through derived Boolean properties. The expiry timestamp is turned into
 * display text by one formatter that every instance shares.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

/**
 * Because every parameter has a default, absent keys keep those defaults.
 */
data class User(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("bizId")
    var bizId: String = "",

    /** 用户姓名 */
    @SerializedName("name")
    var name: String = "",

    /** 用户昵称 */
    @SerializedName("nickName")
    var nickName: String? = "",

    /** 用户头像 */
    @SerializedName("avatar")
    var avatar: String? = "",

    @SerializedName("isVip")
    private val vip: Int = 0,

    @SerializedName("isOld")
    private val isOld: Int = 0,

    @SerializedName("isForeverVip")
    private val foreverVip: Int = 0,

    @SerializedName("vipExpireTime")
    var vipExpireTimeTimestamp: Long = 0,

    @SerializedName("openId")
    var openId: String? = null,

    @SerializedName(value = "paymentThirdPlatformUserId")
    var paymentThirdPlatformUserId: String? = null,

    @SerializedName(value = "phoneNum")
    var phoneNum: String? = null,

    @SerializedName("isNewUser")
    var isNewUser: Boolean? = null,

    /** 1 once a payment has just succeeded in this session; not a VIP flag. */
    @SerializedName("isSubActive")
    var isSubActive: Int = 0,
) {
    /**
     * Formats the millisecond timestamp as year/month/day in the default time zone. With the
     * default of 0 it shows the epoch day.
     */
    val expireTime: String
        get() = format.format(vipExpireTimeTimestamp)

    /**
     * True only when the raw flag is exactly 1. Any other value, such as 0 or 2, gives false.
     */
    val isForeverVip: Boolean
        get() = foreverVip == 1

    /**
     * Same rule as isForeverVip: only a raw value of 1 counts as VIP.
     */
    val isVip: Boolean
        get() = vip == 1

    companion object {
        /**
         * Built once in the default locale and reused by every User's expireTime.
         */
        private val format = SimpleDateFormat("yyyy/MM/dd")
    }
}

/*
 * Holds one purchasable item as read from JSON through Gson field names: prices and durations as
 * numbers, plus trial, channel and third-party details. All constructor properties take part in
 * the hand-written equality, hashing and text form. coin and bonusCoin live in the class body, so
 * two items that differ only in those still compare equal and hash alike. The text form serializes
 * thirdSku to JSON with the shared Gson instance instead of calling its toString.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName
import com.tools.pay.GsonHolder

/**
 * 商品信息
 */
 data class  Sku constructor(
    @SerializedName("id")
      var id: String = "",

    @SerializedName("skuType")
    var skuType: Int = 0,

    /**
     * 支付渠道id
     */
    @SerializedName("payChannel")
    var payChannel: Int = 0,

    /**
     * 天数
     */
    @SerializedName("days")
    var days: Int = 0,

    /**
     * 标题
     */
    @SerializedName("name")
    var name: String = "",

    /**
     * 描述
     */
    @SerializedName("detail")
    var detail: String? = "",

    /**
     * 展示价格
     */
    @SerializedName("showPrice")
    var showPrice: Long = 0,

    /**
     * 实际价格
     */
    @SerializedName("price")
    var price: Long = 0,

    /**
     * 订阅价格
     */
    @SerializedName("subscribePrice")
    var subscribePrice: Long = 0,

    /**
     * 业务类型
     */
    @SerializedName("customBusinessType")
    var customBusinessType: Int = 0,

    /**
     * 试用天数
     */
    @SerializedName("trialDays")
    var trialDays: Int = 0,

    /**
     * 是否试用  1代表试用的商品 0代表非试用商品
     */
    @SerializedName("onTrial")
    var onTrial: Int = 0,

    @SerializedName("external")
    var external: String? = null,

    /**
     * 试用时长
     */
    @SerializedName("trialTimeLength")
    var trialTimeLength: Long = 0,

    /**
     * 试用版本
     */
    @SerializedName("trialVersion")
    var trialVersion: Int = 1,
    /**
     * 是否设置为默认项
     */
    @SerializedName("defaultSelected")
    var defaultSelected: Boolean = false,

    /**
     * 第三方 skuId
     */
    @SerializedName("thirdSkuId")
    var thirdSkuId: String? = null,


    /**
     * 第三方 sku
     */
    @SerializedName("thirdSku")
    var thirdSku: Any? = null,

    /**
     * 子支付渠道
     */
    @SerializedName("subChannel")
    var subChannel: Int? = null,

    ) {
    /**
     * Declared outside the constructor, so copy and the component functions do not carry it, and
     * equals, hashCode and toString ignore it; the getter only returns the backing field.
     */
    var bonusCoin = 0L
        get() = field

    /**
     * Placed like bonusCoin: it starts at 0 and is left out of comparison, hashing and the text
     * form.
     */
    var coin = 0L
        get() = field

    /**
     * Only the value 1 counts as a trial item; 0 and any other number, such as 2, give false.
     */
    val isOnTrial: Boolean
        get() = onTrial == 1

    /**
     * Compares every constructor property and returns false at the first difference; thirdSku uses
     * its own equals, so its runtime type decides what counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sku) return false

        if (id != other.id) return false
        if (skuType != other.skuType) return false
        if (payChannel != other.payChannel) return false
        if (days != other.days) return false
        if (name != other.name) return false
        if (detail != other.detail) return false
        if (showPrice != other.showPrice) return false
        if (price != other.price) return false
        if (subscribePrice != other.subscribePrice) return false
        if (customBusinessType != other.customBusinessType) return false
        if (trialDays != other.trialDays) return false
        if (onTrial != other.onTrial) return false
        if (external != other.external) return false
        if (trialTimeLength != other.trialTimeLength) return false
        if (trialVersion != other.trialVersion) return false
        if (defaultSelected != other.defaultSelected) return false
        if (thirdSkuId != other.thirdSkuId) return false
        if (thirdSku != other.thirdSku) return false
        if (subChannel != other.subChannel) return false

        return true
    }

    /**
     * Folds each property in with the usual 31 multiplier, in the same order equals checks them,
     * so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + skuType
        result = 31 * result + payChannel
        result = 31 * result + days
        result = 31 * result + name.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        // Long values fold to Int by xoring the high half into the low half: showPrice 4294967297
        // gives 4294967297 xor 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (showPrice xor (showPrice ushr 32)).toInt()
        result = 31 * result + (price xor (price ushr 32)).toInt()
        result = 31 * result + (subscribePrice xor (subscribePrice ushr 32)).toInt()
        result = 31 * result + customBusinessType
        result = 31 * result + trialDays
        result = 31 * result + onTrial
        result = 31 * result + (external?.hashCode() ?: 0)
        result = 31 * result + (trialTimeLength xor (trialTimeLength ushr 32)).toInt()
        result = 31 * result + trialVersion
        result = 31 * result + (if (defaultSelected) 1 else 0)
        // The nullable hashCode extension gives 0 for null, so null thirdSkuId, thirdSku and
        // subChannel hash without throwing.
        result = 31 * result + thirdSkuId.hashCode()
        result = 31 * result + thirdSku.hashCode()
        result = 31 * result + subChannel.hashCode()
        return result
    }

    /**
     * thirdSku goes through Gson's toJson so a nested object prints as JSON; coin and bonusCoin
     * are not shown.
     */
    override fun toString(): String {
        return "Sku(id='$id', skuType=$skuType, payChannel=$payChannel, days=$days, " +
                "name='$name', detail='$detail', showPrice=$showPrice, price=$price, " +
                "subscribePrice=$subscribePrice, customBusinessType=$customBusinessType, " +
                "trialDays=$trialDays, onTrial=$onTrial, external=$external, " +
                "trialTimeLength=$trialTimeLength, trialVersion=$trialVersion, " +
                "defaultSelected=$defaultSelected, " +
                "thirdSkuId=$thirdSkuId, subChannel=$subChannel, " +
                "thirdSku=${GsonHolder.gson.toJson(thirdSku)})"
    }

}

/*
 * Describes a purchasable item and makes it Parcelable by hand. writeToParcel writes the fields in
 * a fixed order, and the nested Creator reads them back in that same order. The pricing and
 * renewal-period helpers branch on subscribeType. When it equals 1 they read nextSubscribeInfo,
 * and otherwise they read the item's own fields. The unit checks compare lowercased strings
 * against week, month, year or forever.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.R
import java.util.Locale

data class ProductItemBean(
    val body: String,
    val duration: Int,
    val durationUnit: String,
    val extraConfig: ExtraConfig,
    val id: Int,
    val itemType: String,
    val nextFee: Int,
    var nextSubscribeInfo: NextSubscribeInfo?,
    val pkg: String,
    val preferential: Int,
    val sort: Int,
    val subscribeType: Int,
    val totalFee: Int,
    val wechatItemId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeInt(duration)
        parcel.writeString(durationUnit)
        // ExtraConfig is written inline with no presence marker, so Creator must read it with
        // ExtraConfig.CREATOR at exactly this position.
        extraConfig.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeString(itemType)
        parcel.writeInt(nextFee)
        // A 0/1 marker goes before the optional nextSubscribeInfo; createFromParcel reads this int
        // and reads the nested object only when it is not 0.
        if(nextSubscribeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextSubscribeInfo!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(pkg)
        parcel.writeInt(preferential)
        parcel.writeInt(sort)
        parcel.writeInt(subscribeType)
        parcel.writeInt(totalFee)
        parcel.writeInt(wechatItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 是否是自动续费类型的商品
     * @return true 表示是自动续费类型 false 表示不是自动续费类型
     */
    fun isAutoRenewalItem(): Boolean {
        // The match ignores case, so "SUBSCRIBE" and "Subscribe" both return true, while an empty
        // itemType returns false.
        return !TextUtils.isEmpty(itemType) && TextUtils.equals(
            "subscribe",
            itemType.lowercase(Locale.ROOT)
        )
    }

    /**
     * 判断商品时单首购优惠的
     * @return true 表示是首购优惠的 false 表示不是
     */
    private fun isFirstPayPreferential(): Boolean = subscribeType == 1

    /**
     * 计算自动续费时的售卖价格
     * 自动续费的类型分两种：
     * 第一种：不是首购优惠的，自动续费价 = 返回对象中的 nextFee 字段 或者 totalFee 字段
     *      - 首先判断 nextFee 字段是否为0
     *      - nextFee = 0 表示 totalFee 就是自动续费的时的售价
     *      - nextFee != 0 表示 nextFee 就是自动续费的时的售价
     * 第二种：是首购优惠的，自动续费价 = subscribeType = 1 时，表示首购优惠字段，此时自动续费时的总价 = NextSubscribeInfo 对象中的 totalFee 字段的值
     *
     * @return 自动续费的售卖价格
     */
    fun getAutoRenewalPrice(): Int? {
        // Returns null only when subscribeType is 1 and nextSubscribeInfo is null.
        return when (isFirstPayPreferential()) {
            true -> {
                nextSubscribeInfo?.totalFee
            }

            false -> {
                // 非首购优惠的自动续费价格 = nextFee字段，如果nextFee == 0 则表示取totalFee的值作为自动续费的价格
                if (nextFee == 0) {
                    totalFee
                } else {
                    nextFee
                }
            }
        }
    }

    /**
     * 获取续费的周期时长
     * @return 续费的周期时长
     */
    fun getRenewalPeriod(): String {
        // The count text is empty when the duration is 1 or less, so a single period yields only
        // the unit word. Example: duration 3 with unit "MONTH" gives "3" plus common_month here,
        // and common_per_month is then appended below.
        val duration = when (isFirstPayPreferential()) {
            true -> {
                nextSubscribeInfo?.let {
                    if (it.duration > 1) {
                        if (isMonth(it.durationUnit)) {
                            "${it.duration}${AppContextHolder.getString(R.string.common_month)}"
                        } else {
                            "${it.duration}"
                        }
                    } else {
                        ""
                    }
                }
            }

            false -> {
                if (this.duration > 1) {
                    if (isMonth()) {
                        "${this.duration}${AppContextHolder.getString(R.string.common_month)}"
                    } else {
                        "${this.duration}"
                    }
                } else {
                    ""
                }
            }
        }

        // The unit is taken from the same source as the count, so both describe the same period.
        val durationUnit = when (isFirstPayPreferential()) {
            true -> nextSubscribeInfo?.durationUnit ?: ""
            false -> this.durationUnit
        }
        // Any other unit, including forever or an empty one, returns an empty string whatever the
        // count is.
        return when {
            isWeek(durationUnit) -> {
                "${duration}${AppContextHolder.getString(R.string.common_week)}"
            }

            isMonth(durationUnit) -> {
                "${duration}${AppContextHolder.getString(R.string.common_per_month)}"
            }

            isYear(durationUnit) -> {
                "${duration}${AppContextHolder.getString(R.string.common_year)}"
            }

            else -> {
                ""
            }
        }
    }

    fun isMonth(): Boolean = isMonth(durationUnit)

    /**
     * Lowercasing both sides with Locale.ROOT keeps the comparison independent of the device
     * locale.
     */
    fun isMonth(unit: String): Boolean =
        !TextUtils.isEmpty(unit) && TextUtils.equals(
            "MONTH".lowercase(Locale.ROOT),
            unit.lowercase(Locale.ROOT)
        )

    fun isWeek(): Boolean = isWeek(durationUnit)

    fun isWeek(unit: String): Boolean =
        !TextUtils.isEmpty(unit) && TextUtils.equals(
            "WEEK".lowercase(Locale.ROOT),
            unit.lowercase(Locale.ROOT)
        )

    fun isYear(): Boolean = isYear(durationUnit)

    fun isYear(unit: String): Boolean =
        !TextUtils.isEmpty(unit) && TextUtils.equals(
            "YEAR".lowercase(Locale.ROOT),
            unit.lowercase(Locale.ROOT)
        )

    /**
     * Unlike the other unit checks, this one has no overload taking a unit and only inspects the
     * item's own durationUnit.
     */
    fun isForever(): Boolean =
        !TextUtils.isEmpty(durationUnit) && TextUtils.equals(
            "FOREVER".lowercase(Locale.ROOT),
            durationUnit.lowercase(Locale.ROOT)
        )

    class Creator : Parcelable.Creator<ProductItemBean> {
        override fun createFromParcel(parcel: Parcel): ProductItemBean {
            // The arguments must follow writeToParcel's order exactly, since a mismatch shifts
            // every later read; readString()!! throws if a null string comes back.
            return ProductItemBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                ExtraConfig.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else NextSubscribeInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItemBean> = Creator()
    }
}

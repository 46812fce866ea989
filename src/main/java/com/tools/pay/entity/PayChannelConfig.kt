/*
 * Holds four integer settings that Gson fills from JSON through the serialized names, and carries
 * them across Android Parcels. writeToParcel writes the fields in constructor order, and
 * PayChannelConfigCreator reads them back in that same order. equals and hashCode compare all four
 * values.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayChannelConfig(@SerializedName("weChatPay") private val _weChatPay: Int,
                            @SerializedName("weChatWithdrawal") private val _weChatWithdrawal: Int,
                            @SerializedName("aliPay") private val _aliPay: Int,
                            @SerializedName("aliWithdrawal") private val _aliWithdrawal: Int,) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayChannelConfig> = PayChannelConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must stay weChatPay, weChatWithdrawal, aliPay, aliWithdrawal, because the creator
     * reads the ints by position; reordering would silently swap values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_weChatPay)
        parcel.writeInt(_weChatWithdrawal)
        parcel.writeInt(_aliPay)
        parcel.writeInt(_aliWithdrawal)
    }

    override fun toString(): String = "PayChannelConfig(_weChatPay=$_weChatPay, _weChatWithdrawal=$_weChatWithdrawal, _aliPay=$_aliPay, _aliWithdrawal=$_aliWithdrawal)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayChannelConfig) return false
        if (_weChatPay != other._weChatPay) return false
        if (_weChatWithdrawal != other._weChatWithdrawal) return false
        if (_aliPay != other._aliPay) return false
        if (_aliWithdrawal != other._aliWithdrawal) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, the values 1, 0, 1, 0 give ((1*31+0)*31+1)*31+0 = 29822.
        var result = _weChatPay
        result = 31 * result + _weChatWithdrawal
        result = 31 * result + _aliPay
        result = 31 * result + _aliWithdrawal
        return result
    }
}

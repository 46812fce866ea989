/*
 * Rebuilds a PayChannelConfig by reading four ints in the order writeToParcel wrote them; newArray
 * returns a null-filled array of the given size.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable

class PayChannelConfigCreator : Parcelable.Creator<PayChannelConfig> {
    override fun createFromParcel(parcel: Parcel): PayChannelConfig {
        return PayChannelConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<PayChannelConfig?> {
        return arrayOfNulls(size)
    }
}

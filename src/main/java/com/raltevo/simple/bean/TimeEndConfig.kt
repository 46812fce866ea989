/*
 * Parcels an optional button, an optional description and nullable text. Each nested object is
 * written as an Int flag, 0 for null and 1 for present, followed by its own parcel data only when
 * present. createFromParcel reads that flag first and only then hands off to the nested CREATOR,
 * so both sides must keep this flag-then-body order.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class TimeEndConfig(
    val button: Button?,
    val description: Description?,
    val text: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeEndConfig> = object : Parcelable.Creator<TimeEndConfig> {
            override fun createFromParcel(parcel: Parcel): TimeEndConfig {
                // Kotlin evaluates arguments left to right, so the reads run in write order: the
                // button flag and body, then the description, then the text.
                return TimeEndConfig(
                    if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TimeEndConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
    }
}

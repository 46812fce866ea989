/*
 * Holds body text, a duration with its unit, and a total fee, and can pass through a Parcel.
 * writeToParcel and createFromParcel handle the four fields in the same order, so they must change
 * together.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class NextSubscribeInfo(
    val body: String,
    val duration: Int,
    val durationUnit: String,
    val totalFee: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeInt(duration)
        parcel.writeString(durationUnit)
        parcel.writeInt(totalFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = body.hashCode()
        result = 31 * result + duration
        result = 31 * result + durationUnit.hashCode()
        result = 31 * result + totalFee
        return result
    }

    companion object CREATOR : Parcelable.Creator<NextSubscribeInfo> {
        /**
         * The !! makes a null string read from the parcel throw NullPointerException instead of
         * building an object with a null field.
         */
        override fun createFromParcel(parcel: Parcel) = NextSubscribeInfo(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<NextSubscribeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

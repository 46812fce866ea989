/*
 * Holds a title, subtitle and subscript and makes them Parcelable so the three strings can pass
 * between Android components.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class Description(val subTitle: String, val subscript: String, val title: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is subTitle, subscript, title; createFromParcel reads by position, so
        // changing the order on either side swaps fields.
        out.writeString(subTitle)
        out.writeString(subscript)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // Each read must return non-null, or this throws.
            return Description(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a button's text and script and makes it Parcelable, writing both strings to a Parcel and
 * reading them back in the same order.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class Button(val text: String, val script: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(script)
    }

    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            // Reads text, then script; if either read returns null, this throws.
            return Button(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries seven popup values (button text, button script, two Int prices, two unit strings and
 * countdown text) across Android parcels. writeToParcel writes them in constructor order, and
 * CREATOR reads them back in that same order, so adding or reordering a field means changing both
 * sides together.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class RetainPopup(
    val button: String,
    val buttonScript: String,
    val originalPrise: Int,
    val discountedPrise: Int,
    val originalUnit: String,
    val discountedUnit: String,
    val countdownText: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetainPopup> = object : Parcelable.Creator<RetainPopup> {
            override fun createFromParcel(parcel: Parcel): RetainPopup {
                // Each string read is asserted non-null with !!, so a parcel that holds a null
                // string slot throws NullPointerException instead of building the object.
                return RetainPopup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RetainPopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(buttonScript)
        parcel.writeInt(originalPrise)
        parcel.writeInt(discountedPrise)
        parcel.writeString(originalUnit)
        parcel.writeString(discountedUnit)
        parcel.writeString(countdownText)
    }
}

/*
 * Carries a source string, a target string and a code between Android components by writing all
 * three to a Parcel and reading them back in the same order.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class TranslateShowBean(val source : String, val target : String, val code : String) : Parcelable {

    class Creator : Parcelable.Creator<TranslateShowBean> {
        override fun createFromParcel(parcel: Parcel): TranslateShowBean {
            // The strings must be read in the order writeToParcel writes them, and a null string
            // throws because of the !! operator.
            return TranslateShowBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TranslateShowBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateShowBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeString(target)
        out.writeString(code)
    }
}

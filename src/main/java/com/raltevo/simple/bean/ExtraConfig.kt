/*
 * Holds a set of display settings and flattens them into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable nested object
 * is preceded by an int marker, so adding or moving a field means changing both methods.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class ExtraConfig(
    var button: Button?,
    var description: Description?,
    val discount: Int,
    var retainPopup: RetainPopup?,
    var selected: Boolean,
    var countdown: Boolean,
    /**
     * 原价
     */
    var originalPrice: Int,
    var text: String?,
    /**
     * 定时结束配置
     */
    var timeEndConfig: TimeEndConfig?
) : Parcelable {

    /**
     * True only when the original price is positive; 0 or a negative value counts as having no
     * original price.
     */
    val isHadOriginalPrice: Boolean get() = originalPrice > 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable nested object is written as a presence int (0 or 1), followed by its own
        // fields only when the int is 1; the reader skips the nested read on 0.
        button.let {
            out.writeInt(if (it == null) 0 else 1)
            if (it != null)
                button?.writeToParcel(out, flags)
        }
        description.let {
            out.writeInt(if (it == null) 0 else 1)
            if (it != null)
                description?.writeToParcel(out, flags)
        }
        out.writeInt(discount)
        retainPopup.let {
            out.writeInt(if (it == null) 0 else 1)
            if (it != null)
                retainPopup?.writeToParcel(out, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        out.writeInt(selected.let {
            if (it) 1 else 0
        })
        out.writeInt(countdown.let {
            if (it) 1 else 0
        })
        out.writeInt(originalPrice)
        out.writeString(text)
        timeEndConfig.let {
            out.writeInt(if (it == null) 0 else 1)
            if (it != null)
                timeEndConfig?.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExtraConfig> {
        override fun createFromParcel(parcel: Parcel): ExtraConfig {
            // Arguments are read in constructor order, matching the write order above; reading one
            // field out of place shifts every later value.
            return ExtraConfig(
                parcel.readInt().let {
                    if (it == 0) null else Button.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else Description.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readInt().let {
                    if (it == 0) null else RetainPopup.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else TimeEndConfig.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<ExtraConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable creator that reads a field-tagged parcel into a zan. The low 16 bits of each field
 * header select an int (field 1), a typed list of zal (field 2) or a string (field 3); unknown
 * fields are skipped, and fields that are absent keep 0 or null.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZanCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; the loop reads headers until the position
        // reaches it, and ensureAtEnd then checks the final position.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ArrayList arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                arrayList = ParcelReader.createTypedList(parcel, readInt, zal.CREATOR);
            } else if (c != 3) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = ParcelReader.createString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zan(i, arrayList, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zan[i];
    }
}

/*
 * Parcelable creator that rebuilds TelemetryData from a field-tagged parcel: validateObjectHeader
 * gives the end position, the loop reads each field header and dispatches on its id, and
 * ensureAtEnd checks that reading stopped there. Missing fields leave version 0 and a null list,
 * and unknown ids are skipped.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = ParcelReader.validateObjectHeader(parcel);
        int versionVal = 0;
        ArrayList<MethodInvocation> list = null;
        int curPosition;
        for (;

        parcel.dataPosition() < v ;)
        {
            curPosition = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0x00080002 gives 2, the invocation list.
            char c = (char)curPosition;
            // Field 1 holds the version, field 2 the method invocations.
            switch (c) {
                case 1:
                    versionVal = ParcelReader.readInt(parcel, curPosition);
                    break;
                case 2:
                    list = ParcelReader.createTypedList(parcel, curPosition, MethodInvocation.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, curPosition);
            }
        }
        ParcelReader.ensureAtEnd(parcel, v);
        return new TelemetryData(versionVal, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryData[size];
    }
}

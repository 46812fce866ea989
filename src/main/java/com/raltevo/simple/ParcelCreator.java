package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

public final class ParcelCreator implements Parcelable.Creator<zzq> {
    @Override
    public final zzq createFromParcel(Parcel parcel) {
        int end = ParcelReader.u(parcel);
        boolean booleanValue = false;
        String stringValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) id) {
                case '\u0001':
                    booleanValue = ParcelReader.n(parcel, id);
                    break;
                case '\u0002':
                    stringValue = ParcelReader.h(parcel, id);
                    break;
                case '\u0003':
                    intValue = ParcelReader.q(parcel, id);
                    break;
                default:
                    ParcelReader.t(parcel, id);
                    break;
            }
        }
        ParcelReader.m(parcel, end);
        return new zzq(booleanValue, stringValue, intValue);
    }

    @Override
    public final zzq[] newArray(int size) {
        return new zzq[size];
    }
}

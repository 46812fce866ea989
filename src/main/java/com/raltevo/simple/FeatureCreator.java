/*
 * Rebuilds a Feature from a Parcel by reading tagged fields up to the object's end offset, then
 * builds it from the name, the old int version and the long version.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends.
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        // Fields missing from the parcel keep these values: null name, version -1, old version 0.
        long version = -1;
        int oldVersion = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id: 1 is the name, 2 the int version, 3
            // the long version.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Skipping unknown ids lets parcels carrying extra fields still be read.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = ParcelReader.readLong(parcel, header);
                    }
                } else {
                    oldVersion = ParcelReader.readInt(parcel, header);
                }
            } else {
                name = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, oldVersion, version);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}

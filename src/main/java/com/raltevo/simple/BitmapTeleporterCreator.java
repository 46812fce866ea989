/*
 * Rebuilds a BitmapTeleporter from a Parcel holding an object header followed by id-tagged fields.
 * createFromParcel gets the object's end position from ParcelReader.validateObjectHeader and reads
 * one field header int at a time until it reaches that end. It dispatches on the field id: ids 1
 * and 3 are ints and id 2 is a ParcelFileDescriptor. Any other id is skipped.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new BitmapTeleporter[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of null and 0 when the object is
        // built.
        ParcelFileDescriptor open_file_descriptor=null;
        int numTags = 0;
        int memoryLimitNumber = 0;
        // u is the end of this object's data, so the loop stops exactly at the last field and
        // never reads into whatever follows in the parcel.
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits, the field id. The whole int is still
            // passed on to each reader.
            switch ((char) readInt) {
                case 1:
                    memoryLimitNumber = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    open_file_descriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    numTags = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    // An id this creator does not know is stepped over rather than failing the
                    // read.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, u);
        return new BitmapTeleporter(memoryLimitNumber, open_file_descriptor, numTags);
    }


}

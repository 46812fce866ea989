/*
 * Writes fields into a Parcel as id-tagged blocks whose byte lengths are filled in after the
 * content is written. Each writer calls writeHeaderPlaceholder, which writes the tag int and a
 * zero length int and returns the position just after them. It then writes the content and calls
 * finishHeader, which goes back and replaces the zero with the content's size. A null value is
 * either left out or, when its boolean flag is true, written as the bare id int. Arrays and lists
 * write a count, then each element with its own length prefix via writeLengthPrefixed.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class ParcelWriter {
    public static int beginObjectHeader(@NonNull Parcel parcel) {
        // Returns where the object's content starts. Pass it to finishHeader once every field has
        // been written.
        return writeHeaderPlaceholder(parcel, 20293);
    }

    public static int writeHeaderPlaceholder(Parcel parcel, int parcelableId) {
        // The id goes in the low 16 bits with all upper 16 bits set. For example, id 2 is written
        // as 0xFFFF0002.
        parcel.writeInt(parcelableId | 0xFFFF0000);
        // This zero is a placeholder that finishHeader overwrites with the content length, 4 bytes
        // before the returned position.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
    public static void writeBundle(@NonNull Parcel parcel, int parcelableId, @NonNull Bundle parcelable, boolean b) {
        // With b false, a null leaves nothing in the parcel for this id.
        if (parcelable == null) {
            if (b) {
                // header with a size of zero
                parcel.writeInt(parcelableId | 0);
            }
            return;
        }
        int headerPlaceholder = writeHeaderPlaceholder(parcel, parcelableId);
        parcel.writeBundle(parcelable);
        finishHeader(parcel, headerPlaceholder);
    }

    public static void writeBinder(@NonNull Parcel parcel, int parcelableId, @NonNull IBinder parcelable, boolean b) {
        if (parcelable == null) {
            if (b) {
                parcel.writeInt(parcelableId | 0);
            }
            return;
        }
        int headerPlaceholder = writeHeaderPlaceholder(parcel, parcelableId);
        parcel.writeStrongBinder(parcelable);
        finishHeader(parcel, headerPlaceholder);
    }

    public static void writeParcelable(@NonNull Parcel parcel, int parcelableId, @NonNull Parcelable parcelable, int parcelableFlags, boolean b) {
        if (parcelable == null) {
            if (b) {
                parcel.writeInt(parcelableId | 0);
            }
            return;
        }
        int headerPlaceholder = writeHeaderPlaceholder(parcel, parcelableId);
        parcelable.writeToParcel(parcel, parcelableFlags);
        finishHeader(parcel, headerPlaceholder);
    }
    public static void writeString(@NonNull Parcel parcel, int parcelableId, @NonNull String s, boolean b) {
        if (s == null) {
            if (b) {
                parcel.writeInt(parcelableId | 0);
            }
            return;
        }
        int headerPlaceholder = writeHeaderPlaceholder(parcel, parcelableId);
        parcel.writeString(s);
        finishHeader(parcel, headerPlaceholder);
    }
    /**
     * n is passed as the flags to each element's writeToParcel.
     */
    public static <T extends Parcelable> void writeArray(@NonNull Parcel parcel, int parcelableId, @NonNull T[] array, int n, boolean b) {
        if (array == null) {
            if (b) {
                parcel.writeInt(parcelableId | 0);
            }
            return;
        }
        int headerPlaceholder = writeHeaderPlaceholder(parcel, parcelableId);
        final int length = array.length;
        // The count comes first, so it covers null elements as well as written ones.
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            final T t = array[i];
            if (t == null) {
                // A null element takes up a single 0 int and has no content.
                parcel.writeInt(0);
            }
            else {
                writeLengthPrefixed(parcel, t, n);
            }
        }
        finishHeader(parcel, headerPlaceholder);
    }
    /**
     * Writes t preceded by its byte length. A placeholder int is written, t writes itself, then
     * the position jumps back to store end minus start and returns to the end. For example, a
     * placeholder at 96 with content from 100 to 124 stores 24 at 96.
     */
    public static <T extends Parcelable> void writeLengthPrefixed(Parcel parcel, T t, int n) {
        final int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        final int dataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, n);
        final int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        // Restoring the end position makes the next write land after t instead of over it.
        parcel.setDataPosition(dataPosition3);
    }

    public static <T extends Parcelable> void writeList(@NonNull Parcel parcel, int parcelableId, @NonNull List<T> list, boolean b) {
        if (list == null) {
            if (b) {
                parcel.writeInt(parcelableId | 0);
            }
            return;
        }
        int headerPlaceholder = writeHeaderPlaceholder(parcel, parcelableId);
        final int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            final T t = list.get(i);
            if (t == null) {
                parcel.writeInt(0);
            }
            else {
                // List elements always use flags 0, while writeArray passes its n.
                writeLengthPrefixed(parcel, t, 0);
            }
        }
        finishHeader(parcel, headerPlaceholder);
    }

    /**
     * dataStart must be a position returned by writeHeaderPlaceholder, because the length int is 4
     * bytes before it. For example, a tag at 40 gives dataStart 48. If the content ends at 60, 12
     * is written at 44 and the position returns to 60.
     */
    public static void finishHeader(Parcel parcel, int dataStart) {
        final int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(dataStart - 4);
        parcel.writeInt(dataPosition - dataStart);
        // Without moving back to the end, the next field would overwrite this content.
        parcel.setDataPosition(dataPosition);
    }
}

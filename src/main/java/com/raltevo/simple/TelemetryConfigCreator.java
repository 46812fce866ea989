/*
 * Parcelable creator that rebuilds a ConnectionTelemetryConfiguration from a parcel. It reads the
 * object header to find where this object's data ends, then reads fields by id until that point,
 * skipping unknown ids. A field that is absent keeps its default of null, false or 0.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop reads no further.
        int end = ParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        boolean invocationTelemetryEnabled = false;
        boolean timingTelemetryEnabled = false;
        int[] keyAllowlist = null;
        int[] keyDisallowlist = null;
        int maxInvocationsLogged = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, so a header of 0x00080004 gives field id 4, the
            // allowlist.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    rootTelemetryConfiguration = (RootTelemetryConfiguration) ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    invocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    timingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    keyAllowlist = ParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    maxInvocationsLogged = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    keyDisallowlist = ParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than failing, so extra fields do not stop the
                    // read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 6 in order.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, keyAllowlist, maxInvocationsLogged, keyDisallowlist);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given length, filled with nulls.
        return new ConnectionTelemetryConfiguration[i];
    }
}

/*
 * Rebuilds a zzj from a Parcel by reading tagged fields until the end of the object. It collects a
 * Bundle, a Feature array, an int and a ConnectionTelemetryConfiguration.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

public final class TelemetryConfigCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel paramParcel) {
    // The return value is the object's end position, and the loop reads field headers until the
    // parcel position reaches it.
    int i = ParcelReader.validateObjectHeader(paramParcel);
    Bundle bundle = null;
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
    Feature[] arrayOfFeature = null;
    // A field missing from the parcel keeps its default: null, or 0 for the int.
    int j = 0;
    while (paramParcel.dataPosition() < i) {
      int k = paramParcel.readInt();
      // The cast keeps the low 16 bits of the header as the field id. Id 1 is the Bundle, 2 the
      // Feature array, 3 the int and 4 the telemetry configuration.
      char c = (char)k;
      if (c != '\001') {
        if (c != '\002') {
          if (c != '\003') {
            if (c != '\004') {
              // Unknown ids are skipped, not rejected.
              ParcelReader.skipUnknownField(paramParcel, k);
              continue;
            } 
            connectionTelemetryConfiguration = ParcelReader.createParcelable(paramParcel, k, ConnectionTelemetryConfiguration.CREATOR);
            continue;
          } 
          j = ParcelReader.readInt(paramParcel, k);
          continue;
        } 
        arrayOfFeature = ParcelReader.createTypedArray(paramParcel, k, Feature.CREATOR);
        continue;
      } 
      bundle = ParcelReader.createBundle(paramParcel, k);
    } 
    ParcelReader.ensureAtEnd(paramParcel, i);
    return new zzj(bundle, arrayOfFeature, j, connectionTelemetryConfiguration);
  }
  
  @Override
  public final Object[] newArray(int paramInt) {
    return new zzj[paramInt];
  }
}

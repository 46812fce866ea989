/*
 * Parcelable creator that rebuilds BinderWrapper objects from a parcel and allocates BinderWrapper
 * arrays of the requested size.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new BinderWrapper(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new BinderWrapper[size];
    }
}

/*
 * Rebuilds a BodyHandlerEntry from a Parcel by reading one strong binder and turning it into a
 * ParcelableBodyHandler stored in a_4. If the binder's local interface in this process is already
 * a ParcelableBodyHandler, it is used directly. Any other binder is wrapped in a Stub.Proxy, so
 * calls go through the binder.
 */
package com.raltevo.simple;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableBodyHandler;
import anetwork.channel.entity.BodyHandlerEntry;

public class BodyHandlerEntryCreator implements Parcelable.Creator{

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        BodyHandlerEntry bodyHandlerEntry = new BodyHandlerEntry(null);
        IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
        // Reading this static field makes sure the Stub class is initialized
        int stubValue = ParcelableBodyHandler.Stub.a;
        ParcelableBodyHandler handler = null;
        // A null binder leaves handler null, so a_4 ends up null.
        if (iBinderReadStrongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof ParcelableBodyHandler)) {
                handler = new ParcelableBodyHandler.Stub.Proxy(iBinderReadStrongBinder);
            } else {
                handler = (ParcelableBodyHandler) iInterfaceQueryLocalInterface;
            }
        }
        bodyHandlerEntry.a_4 = handler;
        return bodyHandlerEntry;
    }

    @Override
    public Object[] newArray(int i) {
        // Elements start null and are filled as entries are read.
        return new BodyHandlerEntry[i];
    }
}

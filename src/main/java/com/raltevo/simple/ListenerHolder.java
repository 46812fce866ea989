/*
 * Pairs a listener with the registration object that tracks it; unregister drops the listener and
 * removes this holder from that object's a_12 collection.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public abstract class ListenerHolder<TListener> {
    public boolean released;
    @Nullable
    public TListener listener;
    public final com.google.android.gms.common.internal.b registrationKey;

    public ListenerHolder(com.google.android.gms.common.internal.b client, TListener listener) {
        this.registrationKey = client;
        this.listener = listener;
        this.released = false;
    }

    public abstract void notifyListener(TListener listener);

    public abstract void notifyFailure();

    public final void unregister() {
        synchronized (this) {
            listener = null;
        }

        // The two locks are taken one after the other and never nested.
        synchronized (registrationKey.a_12) {
            registrationKey.a_12.remove(this);
        }
    }
}

/*
 * close() casts this object to ManagedResource and closes the ResourceHandle in its reference, so
 * every subclass must be a ManagedResource.
 */
package com.raltevo.simple;

import java.io.Closeable;
import java.io.IOException;

public abstract class ClosableResource implements Closeable {
    @Override
    public void close() throws IOException {
        ((ResourceHandle) ((ManagedResource) this).reference.get()).close();
    }
}

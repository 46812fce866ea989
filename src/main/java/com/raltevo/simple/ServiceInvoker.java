/*
 * Lazily creates one value per instance on the first get, with double-checked locking, so
 * concurrent first calls run create only once.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServiceInvoker<T> {

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile T value;

    public abstract T create(final Object... params);

    public final T get(final Object... params) {
        // Once initialized is set, later params are ignored, and even a null result is returned
        // without calling create again.
        if (!this.initialized.get() && this.value == null) {
            synchronized (this) {
                if (!this.initialized.get() && this.value == null) {
                    this.value = create(params);
                    this.initialized.set(true);
                }
            }
        }
        return this.value;
    }
}

/*
 * Wraps a Provider so its value is created once, lazily, using double-checked locking on volatile
 * fields.
 */
package com.raltevo.simple;

public class SingletonProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object result = this.instance;
        // The fast path skips the lock once a value is set; the second check under the lock stops
        // two threads from both calling delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = result;
                    // The delegate is dropped after its single use so it can be collected.
                    this.delegate = null;
                    return (T) result;
                }
            }
        }

        return (T) result;
    }
}

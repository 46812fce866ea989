/*
 * Abstract contract for a configuration exposing a label, count and enabled flag.
 */
package com.raltevo.simple;

public abstract class AbstractConfig {
    public abstract String getLabel();

    public abstract int getCount();

    public abstract boolean isEnabled();
}

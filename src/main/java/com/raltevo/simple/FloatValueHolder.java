/*
 * Keeps a ValueBox's value; a non-Float value throws ClassCastException.
 */
package com.raltevo.simple;

public final class FloatValueHolder {
    public final Float value;

    public FloatValueHolder(ValueBox it) {
        this.value = (Float) it.value;
    }
}

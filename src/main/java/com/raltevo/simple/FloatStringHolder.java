/*
 * Copies a PermissionRequest's value and text. A value that is not a Float, or text that is not a
 * String, throws ClassCastException.
 */
package com.raltevo.simple;

public final class FloatStringHolder {
    public final Float scale;
    public final String label;

    public FloatStringHolder(PermissionRequest it) {
        this.scale = (Float) it.value;
        this.label = (String) it.text;
    }
}

/*
 * Immutable holder for one value; its toString appends the value and a closing bracket after an
 * Empty[ prefix.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmField;

public final class EmptyResult {
    @JvmField
    public final Object value;

    public EmptyResult(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilder("Empty[").append(value).append(']').toString();
    }
}

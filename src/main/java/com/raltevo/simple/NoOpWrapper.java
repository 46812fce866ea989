/*
 * Final subclass of fo1 whose constructor passes two nulls to the superclass.
 */
package com.raltevo.simple;

public final class NoOpWrapper extends fo1 {
    protected NoOpWrapper() {
        super(null, null);
    }
}

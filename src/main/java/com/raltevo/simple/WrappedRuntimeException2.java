/*
 * Unchecked exception that carries a message together with its cause.
 */
package com.raltevo.simple;

public class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String message, Throwable t) {
        super(message, t);
    }
}

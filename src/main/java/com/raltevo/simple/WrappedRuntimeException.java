/*
 * Unchecked exception that always carries a cause, with or without its own message.
 */
package com.raltevo.simple;

/**
 * Wrapped {@link RuntimeException} class.
 */
public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * With no message given, the message becomes the cause's toString, or null for a null cause.
     */
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }

}

/*
 * Unchecked exception that carries a message and, optionally, the underlying cause.
 */
package com.raltevo.simple;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

}

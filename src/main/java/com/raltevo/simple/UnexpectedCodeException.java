package com.raltevo.simple;

/** Wraps an unexpected exception thrown by non-Glide code. */
public final class UnexpectedCodeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public UnexpectedCodeException(Throwable cause) {
        // Keeps the original throwable as the cause.
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}

/*
 * One shared instance of CancelHandlerBase that declares nothing of its own.
 */
package com.raltevo.simple;

public final class NoopCancelHandler extends CancelHandlerBase {
    public static final NoopCancelHandler INSTANCE = new NoopCancelHandler();
}

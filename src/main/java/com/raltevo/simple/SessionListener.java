/*
 * Combines the Listener and Handler contracts into one type without adding methods.
 */
package com.raltevo.simple;

public interface SessionListener extends Listener, Handler {
}

/*
 * Pair of operations to register and to unregister; nothing here enforces their order.
 */
package com.raltevo.simple;

public interface Registrable {
    void register();

    void unRegister();
}

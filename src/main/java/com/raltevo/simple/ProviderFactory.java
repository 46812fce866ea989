/*
 * InstanceProvider whose get builds a new ProvidedService on every call; Holder creates the shared
 * factory the first time it is accessed.
 */
package com.raltevo.simple;

public final class ProviderFactory implements InstanceProvider {

    public static final class Holder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new ProvidedService();
    }
}

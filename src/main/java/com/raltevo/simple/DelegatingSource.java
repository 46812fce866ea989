/*
 * Incomplete that always reports itself inactive and returns the NodeList it was built with.
 */
package com.raltevo.simple;

public final class DelegatingSource implements Incomplete {

    public final NodeList delegate;

    public DelegatingSource(NodeList delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public NodeList getList() {
        return delegate;
    }


    @Override
    public String toString() {
        // Keeps Object's default class-and-hash text.
        return super.toString();
    }
}

package com.raltevo.simple;

/**
 * Empty generic interface with no methods to implement.
 */
public interface Marker2<T> {}

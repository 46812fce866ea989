package com.raltevo.simple;

/**
 * Empty interface with no methods, serving only as a type tag.
 */
public interface Marker {
}

package com.raltevo.simple;

/**
 * Final class with no declared fields or methods, only the default constructor.
 */
public final class PlaceholderMarker {
}

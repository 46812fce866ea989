/*
 * Declares an interface with no methods, usable only as a type tag.
 */
package com.raltevo.simple;

public interface MarkerInterface {
}

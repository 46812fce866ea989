/*
 * Generic interface with type parameter R and no methods.
 */
package com.raltevo.simple;

public interface Producer<R> {
}

/*
 * Empty final class declaring no fields or methods of its own.
 */
package com.raltevo.simple;

public final class PlaceholderClass {
}

/*
 * Declares an empty final class that holds no state or logic.
 */
package com.raltevo.simple;

public final class EmptyMarker2 {

}

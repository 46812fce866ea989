/*
 * Empty final class; ConfigEncoder.encode casts its input to this type.
 */
package com.raltevo.simple;

public final class ReservedMarker2 {
}

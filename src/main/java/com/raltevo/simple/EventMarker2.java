/*
 * Empty final class with no members; ProtoTimeEncoder casts encoded values to it.
 */
package com.raltevo.simple;

public final class EventMarker2 {
}

/*
 * Accepts an AsrCallback and does nothing with it.
 */
package com.raltevo.simple;

public final class EventSink {
    public static void consume(AsrCallback data) { }
}

/*
 * Returns a PendingValue of ResultValue and takes a boolean named refresh.
 */
package com.raltevo.simple;

public interface PendingValueSource {

    PendingValue<ResultValue> fetch(boolean refresh);
}

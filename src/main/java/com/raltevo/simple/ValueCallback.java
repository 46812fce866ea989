/*
 * Generic callback that receives a single result of type T.
 */
package com.raltevo.simple;

public interface ValueCallback<T> {
    void onResult(T value);
}

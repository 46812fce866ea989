package com.raltevo.simple;

import okhttp3.Request;

/**
 * Cloneable HTTP call that runs through enqueue and exposes its OkHttp Request.
 */
public interface HttpCall<T> extends Cloneable {
    HttpCall<T> clone2();

    void cancel();

    void enqueue(HttpCallback<T> callback);

    boolean isCanceled();

    Request request();
}

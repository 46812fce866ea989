/*
 * Empty marker interface flagged @WorkerThread for Android thread-annotation checks.
 */
package com.raltevo.simple;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerThreadMarker {
}

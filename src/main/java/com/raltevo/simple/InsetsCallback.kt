package com.raltevo.simple

/** Success callback of an asynchronous task, with the task's result. */
interface InsetsCallback {
    /**
     * result may be null; the receiver casts it to the task's own type.
     */
    fun onSuccess(result: Any?)
}

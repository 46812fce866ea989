/*
 * Starts a contact request in the fragment's lifecycle scope, which cancels it when that lifecycle
 * ends, and sends its outcome to success and error callbacks tied to the fragment.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope

class LifecycleScopeLauncher(private val lifecycleOwner: ContactFragment) :
    () -> Unit {
    override fun invoke() {
        val scope = lifecycleOwner.lifecycleScope
        val dispatcher = DispatcherHolder.dispatcher
        // The exception handler and the coroutine launched below share this one callbacks object.
        val callbacks = RequestCallbacks<Any?>()
        callbacks.request = ContactRequestBlock(null)
        callbacks.onSuccess = ContactSuccessCallback(lifecycleOwner)
        callbacks.onError = ContactErrorCallback(lifecycleOwner)
        val key = ExceptionHandler.Key.INSTANCE
        // Launches the request with an exception handler that reports to the callbacks.
        CoroutineBuilders.launch(
            scope,
            ExceptionHandlerElement(key, callbacks),
            null,
            RequestCoroutine(dispatcher, callbacks, null),
            2,
            null
        )
    }


}

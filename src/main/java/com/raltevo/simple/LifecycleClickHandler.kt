package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.document.DocTransResultActivity

/**
 * Click handler that starts a request in the activity's lifecycleScope, so it is cancelled when
 * the activity is destroyed.
 */
class LifecycleClickHandler(val activity: DocTransResultActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val lifecycleScope = activity.lifecycleScope
        // The request block runs on the main thread, as it shows the permission and download dialogs.
        val dispatcher = MainDispatcher.main
        val requestConfig = RequestWrapper<Unit>()
        requestConfig.onRequest = DocStoragePermissionCoroutine(activity)
        // Errors go to the toast handler, and the exception handler is keyed by CoroutineConfig.Key
        // with the same config.
        requestConfig.onError = ToastErrorHandler2
        CoroutineLauncher.launch(
            lifecycleScope,
            RequestExceptionHandler(CoroutineConfig.Key, requestConfig),
            block = ResultDispatchCoroutine(dispatcher, requestConfig)
        )
    }
}

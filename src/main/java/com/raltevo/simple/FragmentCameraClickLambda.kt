/*
 * On each click, launches a coroutine in the fragment's lifecycle scope whose body gets a request
 * wrapper that starts the camera and names CameraStopLambda as its error callback.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment

class FragmentCameraClickLambda(
    val fragment: CameraTranslationFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The job is cancelled when the fragment's lifecycle is destroyed.
        val scope = fragment.lifecycleScope
        val dispatcher = MainDispatcher.dispatcher
        val request = RequestWrapper<Any?>()
        request.onRequest = { CameraStartLambda(fragment).invoke() }
        request.onError = CameraStopLambda
        // Errors of the launched job go to the request's error callback
        scope.launch(
            RequestExceptionHandler(CoroutineConfig.Key, request),
            block = ResultDispatchCoroutine(dispatcher, request)
        )
    }
}

/*
 * Handles the outcome of a camera image capture. On failure it shows an error toast. On success it
 * opens the result screen with the saved file's absolute path, using a fade transition, from a
 * coroutine in the fragment's lifecycle scope.
 */
package com.raltevo.simple.module.camera.preview

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.R
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.module.camera.result.CameraResultActivity
import java.io.File

class ImageSaveCallback(
    private val fragment: CameraTranslationFragment,
    private val file: File,
    private val view: View,
) : ImageCapture.OnImageSavedCallback {
    override fun onError(exception: ImageCaptureException) {
        ToastUtils2.showResourceToast(R.string.toast_auto_shot_error)
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        CoroutineLauncher.launch(fragment.lifecycleScope) {
            val absolutePath = file.absolutePath
            // An empty path is treated as a failed shot and gets the same toast as onError.
            if (TextUtils.isEmpty(absolutePath)) {
                ToastUtils2.showResourceToast(R.string.toast_auto_shot_error)
            } else {
                // If the view has no context, no activity is started, but the transition call
                // below still runs.
                view.context?.run {
                    startActivity(
                        Intent(
                            this,
                            CameraResultActivity::class.java
                        ).apply {
                            // The path travels under the string key "key_res_img_path", so the
                            // receiving activity must read it with this same key.
                            putExtra(
                                "key_res_img_path",
                                absolutePath,
                            )
                        }
                    )
                }
                // Called right after startActivity so the fade animations replace the default
                // window transition; it is skipped when the fragment has no activity.
                fragment.activity?.overridePendingTransition(
                    R.anim.anim_fragment_fade_in,
                    R.anim.anim_fragment_fade_out,
                )
            }
        }
    }
}

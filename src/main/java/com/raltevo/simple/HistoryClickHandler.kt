package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment

/** The camera page's top-left button: closes the camera page. */
class HistoryClickHandler(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}

package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.camera.result.CameraResultActivity

/** The camera result page's back button: closes the page. */
class ImageClickListener(private val activity: CameraResultActivity) : (View) -> Unit {
    /**
     * A (View) -> Unit object, usable where a Kotlin click lambda is expected; the view is not
     * read.
     */
    override fun invoke(view: View) {
        activity.finish()
    }
}

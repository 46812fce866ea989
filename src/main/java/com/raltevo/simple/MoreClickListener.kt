package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.camera.result.CameraResultActivity
import com.raltevo.simple.module.camera.result.ImageSaveDialogListener

/** The camera result page's "more" button: opens the copy / save / share dialog. */
class MoreClickListener(private val activity: CameraResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // A tap that arrives while the activity is closing opens no dialog, since there is no live
        // window to attach it to.
        if (activity.isFinishing) return
        DialogHolder(activity, ImageSaveDialogListener(activity, view)).show()
    }
}

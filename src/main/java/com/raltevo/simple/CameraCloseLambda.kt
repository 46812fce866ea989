/*
 * Click handler that finishes the activity hosting the given CameraTranslationFragment, or does
 * nothing while the fragment has no activity.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment

class CameraCloseLambda : Function1<View, Unit> {

    constructor(fragment: CameraTranslationFragment) : super() {
        this.fragment = fragment
    }

    val fragment: CameraTranslationFragment

    override fun invoke(view: View) {
        this.fragment.activity?.finish()
    }
}

/*
 * Forwards a view click to the fragment's view model as a target-language click action.
 */
package com.raltevo.simple.module.camera.preview

import android.view.View

class AlbumClickHandler(
    private val fragment: CameraTranslationFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.dispatch(CameraViewAction.TargetLanguageClickAction)
    }
}

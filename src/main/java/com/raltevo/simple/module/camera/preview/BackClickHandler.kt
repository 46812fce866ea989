/*
 * Forwards a view click to the fragment's view model as a swap-languages action.
 */
package com.raltevo.simple.module.camera.preview

import android.view.View

class BackClickHandler(
    private val fragment: CameraTranslationFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.dispatch(CameraViewAction.SwapLanguagesAction)
    }
}

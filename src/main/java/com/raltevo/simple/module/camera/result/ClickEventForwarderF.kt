/*
 * Turns any click into a request to show the source-language dialog, and does nothing while the
 * view model is null.
 */
package com.raltevo.simple.module.camera.result

import android.view.View

class ClickEventForwarderF(
    private val activity: CameraResultActivity,
) : Function1<View, Unit> {
    override fun invoke(eventSource: View) {
        activity.viewModel?.handleAction(
            viewAction = CameraResultAction.ShowSourceLanguageDialogAction
        )
    }
}

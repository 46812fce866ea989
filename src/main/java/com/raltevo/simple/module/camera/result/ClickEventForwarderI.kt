/*
 * Turns any click into a start-edited action on the view model, and does nothing while the model
 * is null.
 */
package com.raltevo.simple.module.camera.result

import android.view.View

class ClickEventForwarderI(
    private val activity: CameraResultActivity,
) : Function1<View, Unit> {
    override fun invoke(eventSource: View) {
        activity.viewModel?.handleAction(
            viewAction = CameraResultAction.StartEditedAction
        )
    }
}

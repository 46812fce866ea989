/*
 * Turns any click into a swap-language action on the activity's view model, and does nothing while
 * that model is null.
 */
package com.raltevo.simple.module.camera.result

import android.view.View

class ClickEventForwarderC(
    private val activity: CameraResultActivity,
) : Function1<View, Unit> {
    override fun invoke(eventSource: View) {
        activity.viewModel?.handleAction(
            viewAction = CameraResultAction.SwapLanguageAction
        )
    }
}

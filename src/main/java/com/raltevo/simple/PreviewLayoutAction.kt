package com.raltevo.simple

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment

class PreviewLayoutAction(val view: CameraTranslationFragment) : Function2<Float, Float, Unit> {

    override fun invoke(from: Float, to: Float) {
        // Nothing is posted when the binding or its rotating hint is gone.
        val listener = view.binding?.cameraLayout?.rotatingView ?: return
        val runnable = RotateAnimationRunnable(
            view,
            from,
            to,
            listener
        )
        // The rotation runs on the main handler after a 100 ms delay.
        MainHandlerHolder.handler.postDelayed(runnable, 100)
    }

}

/*
 * Shows a borderless, non-cancellable dialog whose tinted image spins while it is visible, and
 * dismisses the dialog after 30 seconds. onStart starts the rotation and posts the timeout to
 * MainHandler.handler. onStop cancels both. Calling show() again while the dialog is visible
 * restarts the 30 second timer rather than showing it a second time.
 */
package com.tools.pay

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class LoadingDialog(context: Context) : AlertDialog(context) {

    private var animator: ObjectAnimator? = null

    // Closes the dialog once the 30 second timeout runs out
    private val dismissTask = Runnable { dismiss() }

    init {
        val imgView = ImageView(context)
        imgView.setImageResource(R.drawable.pay_sdk_loading)
        imgView.setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        setContentView(imgView)

        val anim = ObjectAnimator.ofFloat(imgView, View.ROTATION, 0f, 360f)
        // One full turn takes 2000 ms, and the linear interpolator with infinite restart keeps the
        // speed constant.
        anim.duration = 2 * 1000L
        anim.interpolator = LinearInterpolator()
        anim.repeatMode = ObjectAnimator.RESTART
        anim.repeatCount = ObjectAnimator.INFINITE
        animator = anim

        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A ColorDrawable created without a colour is transparent, so only the image is
            // visible.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0)
        }
        // The dialog ignores back presses and outside touches, so only dismiss() or the timeout
        // closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        animator?.start()
        // Removing before posting leaves at most one pending timeout.
        MainHandler.handler.removeCallbacks(dismissTask)
        MainHandler.handler.postDelayed(dismissTask, 30000)
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
        // Removing the task stops a stale timeout from dismissing the dialog if it is shown again
        // later.
        MainHandler.handler.removeCallbacks(dismissTask)
    }

    override fun show() {
        if (!isShowing) {
            super.show()
        } else {
            MainHandler.handler.removeCallbacks(dismissTask)
            MainHandler.handler.postDelayed(dismissTask, 30000)
        }
    }
}

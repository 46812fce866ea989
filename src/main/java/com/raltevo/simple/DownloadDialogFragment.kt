/*
 * Shows a centered download-progress dialog that cannot be cancelled, whose number and Lottie
 * animation are driven by updateProgress. onCreate sets the translucent style. onCreateDialog
 * inflates the layout, sizes the window and caches the two views. onKey swallows every key, so
 * only code can dismiss the dialog.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.raltevo.simple.widget.FontTextview
import androidx.fragment.app.DialogFragment

class DownloadDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Both views stay null until onCreateDialog runs, so earlier updateProgress calls change
     * nothing.
     */
    var textView: FontTextview? = null
    var animationView: LottieAnimationView? = null


    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        textView?.text = progress.toString()
        // Maps a 0–100 percentage onto the animation's 0–1 range, so 45 becomes 0.45. Dividing by
        // 100.0 keeps this from being integer division.
        animationView?.progress = (progress / 100.0).toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_Translucent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.let {
            it.setContentView(R.layout.dialog_download)
            dialog.setOnKeyListener(this)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.window?.setDimAmount(0.6f)
            dialog.window?.setGravity(Gravity.CENTER)
            val padding = ScreenUtils.dp2px(40f)
            dialog.window?.decorView?.setPadding(padding, 0, padding, 0)

            var params = dialog.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params

            textView = it.findViewById(R.id.content)
            animationView = it.findViewById(R.id.lottie_animation)
        }

        return dialog
    }

    /**
     * Returning true consumes every key, Back included.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return true
    }


}

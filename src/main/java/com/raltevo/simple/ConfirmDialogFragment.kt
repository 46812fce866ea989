/*
 * Shows a two-button confirm dialog: callers chain setTitle and setOnConfirmListener, then showIn
 * adds it to an activity's fragment manager with no tag. A title set before the view exists is
 * kept in titleText and applied in onCreateView, while one set later goes straight to titleView.
 * The negative button only dismisses, and the positive button runs confirmListener first and then
 * dismisses.
 */
package com.raltevo.simple

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * 确认弹窗
 */
class ConfirmDialogFragment : DialogFragment() {

    private var titleView: TextView? = null
    private var titleText: CharSequence? = null

    private var cancelOnTouchOutside: Boolean = true

    var confirmListener: OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.view_confirm_dialog, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This call overrides the false set above. cancelOnTouchOutside is true and is never
        // reassigned here, so a touch outside does cancel the dialog.
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)

        // The title is the layout's tv_title view.
        titleView = view.findViewById(R.id.tv_title)
        // A null or empty title leaves the layout's own text in place.
        if (!titleText.isNullOrEmpty()) {
            titleView?.text = titleText
        }
        view.findViewById<TextView?>(R.id.negativeButton)?.setOnClickListener(
            ConfirmDialogFragment.CloseClickListener(this)
        )
        view.findViewById<TextView?>(R.id.positiveButton)
            ?.setOnClickListener(ConfirmDialogFragment.ClickActionListener(this))

        return view
    }


    private class CloseClickListener constructor(private val dialog: ConfirmDialogFragment?) :
        OnClickListener {
        override fun onClick(view: View?) {
            if (dialog == null) {
                return
            }
            dialog.dismiss()
        }
    }

    private class ClickActionListener constructor(private val dialogFragment: ConfirmDialogFragment?) :
        OnClickListener {
        override fun onClick(view: View) {
            if (dialogFragment == null) {
                return
            }
            // The listener runs before dismiss, so the fragment is still attached while it runs.
            if (dialogFragment.confirmListener != null) {
                dialogFragment.confirmListener?.onClick(view)
            }
            dialogFragment.dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    fun setOnConfirmListener(onConfirmListener: View.OnClickListener): ConfirmDialogFragment {
        confirmListener = onConfirmListener
        return this
    }

    fun setTitle(title: CharSequence?): ConfirmDialogFragment {
        titleText = title
        // Before onCreateView runs, titleView is null, so only titleText keeps the value. Unlike
        // onCreateView, this also writes null or empty titles.
        titleView?.text = title
        return this
    }

    fun showIn(activity: AppCompatActivity) {
        show(activity.supportFragmentManager, null)
    }
}

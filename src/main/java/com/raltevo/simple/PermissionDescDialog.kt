/*
 * Full-screen dialog fragment that shows a title and a description from two string resource ids
 * stored in its arguments. newInstance must be used so onCreateDialog can read those ids.
 * showDialog stores a callback and shows the fragment, and onStart reports the first start to that
 * callback. updateTexts has an effect only after onCreateDialog has bound the text views.
 */
package com.raltevo.simple

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.math.absoluteValue

class PermissionDescDialog: DialogFragment() {

    private var titleTv:AppCompatTextView?=null
    private var descTv:AppCompatTextView?=null
    private var callback: PermissionDialogCallback?=null
    /**
     * Set after the first onStart, so onShown fires once per instance and not on every restart.
     */
    private var showCallbackSent = false
    companion object{
        fun newInstance(@StringRes nameId: Int, @StringRes decId: Int): PermissionDescDialog {
            val arguments = Bundle()
            arguments.putInt("nameResId", nameId)
            arguments.putInt("decResId", decId)
            val fragment = PermissionDescDialog()
            fragment.arguments = arguments
            return fragment
        }
    }
    fun showDialog(fragmentManager: FragmentManager, callback: PermissionDialogCallback?) {
        // show commits a fragment transaction, which throws once state is saved; the call is
        // dropped instead, and the callback is not stored.
        if (fragmentManager.isStateSaved) {
            return
        }
        val dialog = dialog
        // A dialog that is already visible is left as it is and keeps its earlier callback.
        if (dialog != null && dialog.isShowing) {
            return
        }
        this.callback = callback
        show(fragmentManager, "PermissionDecDialog")
    }
    fun updateTexts(@StringRes nameId: Int, @StringRes decId: Int) {
        titleTv?.setText(getText(nameId))
        descTv?.setText(getText(decId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_theme_dialog)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            it.setContentView(R.layout.view_permission_dialog)
            titleTv =  it.findViewById(R.id.tv_name1)
            descTv =  it.findViewById(R.id.tv_desc)
            // Without arguments, the views keep the text from the layout.
            arguments?.let { b ->
                titleTv?.setText(getText(b.getInt("nameResId")))
                descTv?.setText(getText(b.getInt("decResId")))
            }
            it.getWindow()?.setGravity(Gravity.CENTER)
            val attributes = it.getWindow()?.getAttributes()
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning flags replaces the window's existing flags rather than adding to them.
            attributes?.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.getWindow()?.setAttributes(attributes)
            it.getWindow()?.setWindowAnimations(R.style.DialogsAnimTheme2)
            it.getWindow()?.setStatusBarColor(Color.WHITE)
        }
        return dialog
    }
    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val decor = window.decorView
            val insets = ViewCompat.getRootWindowInsets(decor)?.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.statusBars()
            )
            // Runs when the top and bottom status-bar insets are equal, for example both 0; a null
            // inset skips the adjustment.
            if (insets != null && (insets.bottom - insets.top).absoluteValue == 0) {
                ScreenUtils.adjustStatusBar(decor.context)
            }
        }

        // The callback may be null; the flag is set either way.
        if (!showCallbackSent) {
            callback?.onShown(this)
            showCallbackSent = true
        }
    }

    interface PermissionDialogCallback {
        fun onShown(dialog: PermissionDescDialog)
    }
}

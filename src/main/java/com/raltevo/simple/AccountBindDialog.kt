/*
 * Shows a dialog asking the user to bind an account. It inflates the layout, fails fast if any
 * expected view is missing, and wraps the body, cancel and bind views in a binding. The body text
 * embeds the VIP instruction string as a tappable span. The bind and cancel views get click
 * listeners that receive the dialog, and the window's decor view gets a bottom padding.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R

class AccountBindDialog(val ctx: Context, val listener: () -> Unit) :
    SafeActivityDialog(ctx, R.style.CustomDialog) {

    lateinit var viewBind: AccountBindBinding


    override fun onCreate(b: Bundle?) {
        super.onCreate(b)

        val rootView = layoutInflater.inflate(R.layout.dialog_acc_bind, null, false)
        // Returns Nothing, so each elvis branch below type-checks, and a missing ID throws with
        // its resource name rather than an ID number.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        // The top image, title and anchor views are only checked for presence; the binding keeps
        // just body, cancel and bind.
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_bind_top)
            ?: missingView(R.id.iv_bind_top)
        val body = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_bind_body)
            ?: missingView(R.id.tv_bind_body)
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_bind_cancel)
            ?: missingView(R.id.tv_bind_cancel)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_bind_title)
            ?: missingView(R.id.tv_bind_title)
        val toBind = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_to_bind)
            ?: missingView(R.id.tv_to_bind)
        ViewBindings.findChildViewById<View>(rootView, R.id.view_anchor_top)
            ?: missingView(R.id.view_anchor_top)
        viewBind = AccountBindBinding(rootView as FrameLayout, body, cancel, toBind, 0)

        setContentView(viewBind.root)

        val mainStr = context.getString(R.string.string_vip_instruction)
        val referenceStr = context.getString(R.string.str_account_bind_info_title,mainStr)

        val linkSpannable =
            SpannableString(referenceStr)

        // Requires the formatted title to contain mainStr verbatim; e.g. with mainStr at index 5
        // and length 4, the span covers characters 5 up to 9.
        val startIndex = referenceStr.indexOf(mainStr)

        linkSpannable.setSpan(
            AutoRenewProtocolSpan(this),
            startIndex,
            startIndex + mainStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what lets the span receive taps; the transparent highlight hides
        // the selection color while the link is pressed.
        viewBind.body?.highlightColor =
            ContextCompat.getColor(context, R.color.transparent)
        viewBind.body?.text = linkSpannable
        viewBind.body?.movementMethod = LinkMovementMethod.getInstance()

        viewBind.toBind.setOnClickListener(ClickActionListener(this))
        viewBind.cancel.setOnClickListener(ActionClickListener(this))
        //        设置窗口对齐
        val window = window
        // Converts 20dp to pixels and rounds to the nearest pixel: at density 2.625 that is 52.5 +
        // 0.5 = 53 px.
        window?.decorView?.setPadding(
            0, 0, 0, (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20F,
                AppContextHolder3.context.resources.displayMetrics
            ) + 0.5f).toInt()
        )
    }

}

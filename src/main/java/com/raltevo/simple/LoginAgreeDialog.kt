/*
 * Login consent dialog: onCreate inflates the layout, reads the app name and two URLs from the
 * theme set in SubInitManager's config, and builds an info text whose privacy and protocol links
 * are clickable spans. It then wires agree and cancel to click listeners. The name and URL fields
 * are filled only in onCreate, so they stay empty strings until the dialog is first created. show
 * refuses to display over a finishing or destroyed activity.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.base.subscribe.R
import com.base.subscribe.SubInitManager

class LoginAgreeDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    lateinit var viewBinding: AccountBindBinding
    var appName: String = ""
    var privacyUrl: String = ""
    var userProtocolUrl: String = ""

    var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: View = layoutInflater.inflate(R.layout.dialog_login_alter, null, false)
        // Each required child is looked up directly. A missing one throws NullPointerException
        // naming the resource ID, so the layout must keep all three IDs.
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_agree_login)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_agree_login))
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_cancel))
        val info = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_login_dialog_info)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_login_dialog_info)
            )
        viewBinding = AccountBindBinding(root as FrameLayout, agree, cancel, info, 1)
        setContentView(viewBinding.root)

        // Attributes come from the subscription config's theme resource, not the dialog's own
        // theme, and recycle must follow the last read.
        val typedArray = context.theme.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes,
            R.styleable.SubscribeTheme
        )
        appName = typedArray.getString(R.styleable.SubscribeTheme_appName).orEmpty()
        privacyUrl = typedArray.getString(R.styleable.SubscribeTheme_userPrivacyUrl).orEmpty()
        userProtocolUrl = typedArray.getString(R.styleable.SubscribeTheme_userProtocolUrl).orEmpty()
        typedArray.recycle()

        setCanceledOnTouchOutside(false)

        // The link texts are wrapped in 《》 so the same strings can be found again in the formatted
        // message below.
        val linkPrivacy = "《${context.getString(R.string.str_privacy_policy)}》"
        val linkProtocol = "《${context.getString(R.string.str_user_protocol)}》"
        val infoText = context.getString(
            R.string.str_login_dialog_info,
            appName,
            linkProtocol,
            linkPrivacy
        )
        val spannable: Spannable = SpannableString(infoText)
        // The formatted string must contain both link texts, because indexOf otherwise returns -1
        // and setSpan rejects a negative start.
        val indexPrivacy = infoText.indexOf(linkPrivacy)
        val indexProtocol = infoText.indexOf(linkProtocol)
        // SpanClickListener gets 0 for the privacy link and 1 for the protocol link.
        spannable.setSpan(SpanClickListener(this, 0), indexPrivacy, indexPrivacy + linkPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(SpanClickListener(this, 1), indexProtocol, indexProtocol + linkProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight hides the colored background a tapped link would otherwise show.
        viewBinding.info?.highlightColor = ContextCompat.getColor(context, com.base.subscribe.R.color.transparent)
        viewBinding.info?.text = spannable
        // Without LinkMovementMethod the clickable spans receive no taps.
        viewBinding.info?.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.cancel.setOnClickListener(CloseClickListener(this))
        viewBinding.agree.setOnClickListener(ClickActionListener(this))
    }

    override fun show() {
        (context as? Activity)?.apply {
            if (isFinishing || isDestroyed) return
        }
        try { super.show() } catch (e: WindowManager.BadTokenException) { }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

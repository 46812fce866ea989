/*
 * Deferred builder whose invoke runs one of five construction steps, picked by the constructor
 * used, and returns a view, a view binding, or Unit. The binding kinds inflate their layout with
 * no parent and find each required child by ID. A missing child throws NullPointerException naming
 * the resource, and the found views are passed to the binding class. Nothing is built until invoke
 * is called, and each call builds anew.
 */
package com.raltevo.simple

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ViewBindingLambda private constructor(private val kind: Int, private val target: Any) : Function0<Any?> {

    constructor(indicator: BaseBannerIndicator) : this(0, indicator)

    // Kind 1 (SingleProductFragment's close) dropped: ViewActionLambda's kind 1 does it for the page's close icon.

    constructor(activity: PlNoteLoginActivity) : this(2, activity)

    constructor(dialog: AgreementDialog2) : this(3, dialog)

    constructor(activity: PhoneLoginWebClientActivity) : this(4, activity)

    // The second parameter only tells this overload apart from the confirm-dialog one
    constructor(dialog: AgreementDialog2, marker: OverloadMarker?) : this(5, dialog)

    /**
     * Kinds 3 and 5 share a target type and differ only by layout. Kind 5 reaches the else branch
     * because no other constructor passes a value outside 0, 2, 3 and 4.
     */
    override fun invoke(): Any? = when (kind) {
        // PostRunnable is posted to the indicator's message queue, and Unit is returned because
        // nothing is built here.
        0 -> { val indicator = target as BaseBannerIndicator; indicator.post(PostRunnable(indicator, 0)); Unit }
        2 -> {
            // With a null parent, the root's layout_ attributes are not applied at inflation.
            val view: View = (target as PlNoteLoginActivity).layoutInflater
                .inflate(R.layout.activity_pl_note_code, null, false)
            val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.pl_nav_host_fragment)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.pl_nav_host_fragment)
                )
            // The ConstraintLayout root is passed twice, as the binding root and as a second
            // field.
            val root = view as ConstraintLayout
            ActivityPlNoteCodeBinding(root, navHost, root)
        }
        3 -> {
            val view: View = (target as AgreementDialog2).layoutInflater
                .inflate(R.layout.pl_dialog_verify_login_layout, null, false)
            val agree = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agree)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.agree))
            val cancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cancel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancel))
            val info = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvInfo)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvInfo))
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
            // The confirm layout needs four children, including a title that the warn layout below
            // lacks.
            ConfirmDialogBinding(view as FrameLayout, agree, cancel, info, title)
        }
        // Returns a new WebView that uses the activity as its context.
        4 -> { WebView(target as PhoneLoginWebClientActivity) }
        else -> {
            val view: View = (target as AgreementDialog2).layoutInflater
                .inflate(R.layout.dialog_login_warn_layout, null, false)
            val agree = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agree)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.agree))
            val cancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cancel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancel))
            val info = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvLoginDialogInfo)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvLoginDialogInfo)
                )
            // The warn binding has no title child, and its info text comes from tvLoginDialogInfo.
            DialogLoginWarnBinding(view as FrameLayout, agree, cancel, info)
        }
    }
}

package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Close button: dismisses the dialog, or finishes the screen, it was made for.
 */
class CloseClickListener private constructor(private val host: Any) : View.OnClickListener, (View) -> Unit {
    constructor(activity: Activity) : this(activity as Any)
    constructor(dialog: Dialog) : this(dialog as Any)
    constructor(dialog: DialogFragment) : this(dialog as Any)

    /** The text page's close button: closes the result and empties the input. */
    constructor(page: TextTranslationPage) : this(page as Any)

    override fun onClick(v: View) = invoke(v)

    override fun invoke(v: View) {
        // A host that matches no branch makes the click do nothing.
        when (host) {
            is Activity -> host.finish()
            is Dialog -> host.dismiss()
            is DialogFragment -> host.dismissAllowingStateLoss()
            is TextTranslationPage -> host.viewModel?.handleViewAction(ViewClickEvents.ReplaceClickAction)
        }
    }
}

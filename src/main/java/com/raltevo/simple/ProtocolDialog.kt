/*
 * Bottom-anchored agreement dialog shown for a subscription product. onCreateDialog makes it
 * non-cancellable, dimmed, full width and animated from the bottom. onCreateView inflates the view
 * binding and keeps it. onViewCreated then fills in the message. Subscription products get
 * clickable user agreement and privacy policy links, and other products get only the user
 * agreement name as plain text. The nested span classes open WebClientActivity with a title and a
 * URL.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.module.setting.WebClientActivity

class ProtocolDialog(val product: ProductEntity?) : SubBaseProtocolDialog() {

    /**
     * Set in onCreateView and null before it, so the safe calls in onViewCreated depend on
     * onCreateView running first.
     */
    var binding: ProtocolDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            // Neither the back key nor an outside tap closes the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setDimAmount(0.6F)
            window?.setGravity(Gravity.BOTTOM)
            // The window attributes are edited here and then assigned back, so the window applies
            // the new width, height and animation.
            val layoutParams: WindowManager.LayoutParams? = window?.let {
                it.attributes
            }
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.windowAnimations = R.style.bottom_to_up_animation
            window?.attributes = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ProtocolDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null product, the message view keeps whatever text the layout gives it.
        product?.let { product ->
            binding?.messageView?.apply {
                // 设置颜色
                setTextColor(context.getColor(com.base.subscribe.R.color.subs_white))
                if (product.isSubProduct()) {
                    // The bracketed names are found again inside the formatted text with indexOf.
                    // Example: in "Read 《A》 and 《B》", "《A》" starts at 5, so its span covers 5 to
                    // 8.
                    val userAgreement = "《${getString(R.string.user_agreement)}》"
                    val privacyPolicy =
                        "《${getString(R.string.privacy_policy)}》"
                    val text = getString(R.string.protocol_dialog_message, userAgreement, privacyPolicy)
                    SpannableString(text).apply {
                        val userAgreementStartIndex = text.indexOf(userAgreement)
                        val privacyPolicyStart = text.indexOf(privacyPolicy)
                        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the link
                        // span.
                        setSpan(
                            UserAgreementSpan(),
                            userAgreementStartIndex,
                            userAgreementStartIndex + userAgreement.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            PrivacyPolicySpan(),
                            privacyPolicyStart,
                            privacyPolicyStart + privacyPolicy.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.apply {
                        highlightColor =
                            ContextCompat.getColor(context, 2131034950)
                        setText(this)
                        // Without LinkMovementMethod, taps on the text would not reach the
                        // ClickableSpan onClick methods.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                } else {
                    // This branch has no span, so the agreement name here cannot be clicked.
                    val userAgreement = "《${getString(R.string.user_agreement)}》"
                    val text = getString(R.string.protocol_dialog_message2, userAgreement)
                    setText(text)
                }
            }
        }
    }

    /**
     * The colour string is handed to ColorClickableSpan. The click reads resources from the tapped
     * view's context.
     */
    class UserAgreementSpan : ColorClickableSpan("#464749") {
        override fun onClick(view: View) {
            view.context?.let {
                val bundle = Bundle().apply {
                    putString("title", it.getString(R.string.user_agreement))
                    putString("url", it.getString(R.string.service_agreement_url))
                }
                // WebClientActivity receives the page to open under the "title" and "url" keys.
                WebClientActivity.start(it, bundle)
            }
        }
    }

    class PrivacyPolicySpan : ColorClickableSpan("#464749") {
        override fun onClick(view: View) {
            view.context?.let {
                val bundle = Bundle().apply {
                    putString("title", it.getString(R.string.privacy_policy))
                    // Same keys as the user agreement span, with the privacy policy title and URL.
                    putString("url", it.getString(R.string.privacy_url))
                }
                WebClientActivity.start(it, bundle)
            }
        }
    }
}

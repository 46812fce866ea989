/*
 * Shows a deprecated login screen. Its agreement text has tappable privacy-policy and
 * user-agreement titles, and its login button calls PaySdk.loginAlipay. initView builds the styled
 * text with the two span classes and wires the close and login buttons. Both spans share the
 * LinkClickableSpan styling and open their pages through this activity. startAlipayLogin checks
 * connectivity before handing off. A lazily built loading dialog is dismissed in onDestroy if it
 * is showing.
 */
package com.raltevo.simple.login

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.tools.pay.PaySdk
import com.raltevo.simple.AliLoginBinding
import com.raltevo.simple.AliLoginListener
import com.raltevo.simple.AppContextHolder4
import com.raltevo.simple.ActionClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BillingUtils
import com.tools.pay.LoadingDialog
import com.raltevo.simple.R
import com.raltevo.simple.TopInsetsListener
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.clickThrottle

/**
 * <pre>
 *     desc   : 阿里登录
 * </pre>
 */
@Deprecated("不再使用")
class AliLoginActivity : BaseBindingActivity<AliLoginBinding>(R.layout.activity_ali_login) {

    override fun initView(savedInstanceState: Bundle?) {
        binding?.clRoot?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetsListener(it, 0))
        }

        // Each title is wrapped in 《》 so the same string can be located inside the formatted tip;
        // e.g. a 4-char title becomes 6 chars long.
        val privacy = StringBuilder().append('《').append(getString(R.string.ts_privacy_policy)).append('》').toString()
        val protocol = StringBuilder().append('《').append(getString(R.string.ts_user_agreement)).append('》').toString()
        val string = getString(R.string.ts_login_tip_str, privacy, protocol)
        val stringBuilder = SpannableStringBuilder(string)

        // indexOf takes the first match, so a bracketed title of length 6 found at 10 gets a span
        // over 10 to 16.
        val privacyIndex = string.indexOf(privacy)
        val protocolIndex = string.indexOf(protocol)

        val privacyStart = privacyIndex
        val privacyEnd = privacyIndex + privacy.length

        val protocolStart = protocolIndex
        val protocolEnd = protocolIndex + protocol.length

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a title out of the link.
        stringBuilder.setSpan(UserAgreementSpan(this), protocolStart, protocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(PrivacyPolicySpan(this), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight hides the background flash when a link is pressed.
        binding?.tvAgreement?.setHighlightColor(ContextCompat.getColor(this, R.color.color_transparent))
        // 设置Text可点击
        binding?.tvAgreement?.text = stringBuilder
        // Without LinkMovementMethod the spans' onClick would never be dispatched.
        binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        binding?.ivClose?.setOnClickListener { finish() }

        binding?.tvAgreement?.setOnClickListener(ActionClickListener(this))
        binding?.flLogin?.clickThrottle {
            startAlipayLogin(this@AliLoginActivity)
        }
    }

    /**
     * Shared style for both links: fixed color, underline only when defaultFlag is 1, shadow
     * cleared.
     */
    abstract class LinkClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#00ADCC")
            // defaultFlag is 0, so links are drawn without underline.
            ds.isUnderlineText = defaultFlag == 1
            ds.clearShadowLayer()
        }
    }


    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left on a destroyed
        // activity; reading isShowing creates the lazy dialog if it was never used.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }


    companion object {
        private const val defaultFlag = 0 // 0无下划线 1设置下划线

        /**
         * Offline, it shows ts_no_net and returns without calling PaySdk.
         */
        fun startAlipayLogin(aliLoginActivity: AliLoginActivity) {
            if (!BillingUtils.isNetworkAvailable(AppContextHolder4.appContext)) {
                ToastUtils2.showResourceToast(R.string.ts_no_net)
                return
            }
            PaySdk.loginAlipay(aliLoginActivity, AliLoginListener(aliLoginActivity))
        }
    }
}

/*
 * Builds a login screen whose logo, app name, link color, agree-button background and policy URLs
 * come from the theme resource held in SubInitManager.subConfig. onCreate reads those attributes
 * once and fills the views. It then turns the two bracketed policy titles inside the login
 * agreement sentence into clickable spans. Last, it wires the back button, agreement text, login
 * area and system back press to listener objects that each receive this activity. The binding is
 * inflated before any view setup, and the attribute array is recycled as soon as it has been read.
 */
package com.base.subscribe.module.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.raltevo.simple.AutoRenewProtocolSpan
import com.raltevo.simple.ButtonClickListener
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.BackPressCallback
import com.raltevo.simple.CloseClickListener
import com.raltevo.simple.ServiceProtocolSpan
import com.base.subscribe.databinding.ActivityAliLoginBinding
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.WindowInsetsHeightListener

class ALiLoginActivity : AppCompatActivity() {

    companion object {
        /**
         * Passed as the second argument of the WindowInsetsHeightListener set on viewStatus.
         */
        const val zeroValue = 0
    }

    lateinit var viewBinding: ActivityAliLoginBinding
    private var loginLogo: Drawable? = null

    private var appName = ""
    var privacyUrl = ""
    var userProtocolUrl = ""
    private var agreeButtonDrawable: Drawable? = null
    /**
     * Starts as opaque gray 0xFF666666 and is overwritten in onCreate with the theme color, or
     * with the same gray when the theme does not define one.
     */
    var linkSpanColor = 0xFF666666.toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setSystemBarsTransparent(window)
        viewBinding = ActivityAliLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Resolves the SubscribeTheme attributes against the configured theme style; the returned
        // array must be recycled, which happens only after the last read.
        val typeArray = theme.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes,
            R.styleable.SubscribeTheme
        )
        loginLogo = typeArray.getDrawable(R.styleable.SubscribeTheme_loginLogo)
        appName = typeArray.getString(R.styleable.SubscribeTheme_appName).orEmpty()
        privacyUrl = typeArray.getString(R.styleable.SubscribeTheme_userPrivacyUrl).orEmpty()
        userProtocolUrl = typeArray.getString(R.styleable.SubscribeTheme_userProtocolUrl).orEmpty()
        // When the theme has no loginAgreeButton, falls back to ic_protocol_selector, so the
        // checkbox still gets a background.
        agreeButtonDrawable = typeArray.getDrawable(R.styleable.SubscribeTheme_loginAgreeButton)
            ?: getDrawable(R.drawable.ic_protocol_selector)
        linkSpanColor =
            typeArray.getColor(R.styleable.SubscribeTheme_subLinkSpanColor, 0xFF666666.toInt())
        val protocolTextColor =
            typeArray.getColor(R.styleable.SubscribeTheme_subProtocolTextColor, 0xFF808080.toInt())
        typeArray.recycle()
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.viewStatus,
            WindowInsetsHeightListener(viewBinding.viewStatus, zeroValue)
        )

        viewBinding.appName.text = appName
        agreeButtonDrawable?.let {
            viewBinding.cbProtocol.setBackgroundDrawable(it)
        }
        // The titles are wrapped in 《》 so that indexOf below matches the exact bracketed title
        // inside the formatted sentence.
        val userPrivacy = "《${getString(R.string.str_privacy_policy)}》"
        val userProtocol = "《${getString(R.string.str_user_protocol)}》"
        val privacyContent = getString(R.string.str_login_protocol, userPrivacy, userProtocol)
        val spannable = SpannableString(privacyContent)
        // indexOf gives the first match, so each title must appear in the format result; for
        // "Agree 《A》 and 《B》" the privacy index is 6 and its span covers [6, 9).
        val userPrivacyIndex = privacyContent.indexOf(userPrivacy)
        val userProtocolIndex = privacyContent.indexOf(userProtocol)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a title outside the
        // clickable span.
        spannable.setSpan(
            AutoRenewProtocolSpan(this, linkSpanColor), userPrivacyIndex,
            userPrivacyIndex + userPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ServiceProtocolSpan(this, linkSpanColor),
            userProtocolIndex,
            userProtocolIndex + userProtocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight stops a tapped link from showing a colored background.
        viewBinding.tvLoginBottomInfo.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        viewBinding.tvLoginBottomInfo.text = spannable
        // Without LinkMovementMethod the clickable spans would not receive taps.
        viewBinding.tvLoginBottomInfo.movementMethod = LinkMovementMethod.getInstance()
        loginLogo?.let {
            viewBinding.ivAppLaunch.setImageDrawable(it)
        }

        viewBinding.back.setOnClickListener(
            ButtonClickListener(
                this
            )
        )
        viewBinding.tvLoginBottomInfo.setOnClickListener(
            CloseClickListener(
                this
            )
        )
        viewBinding.flAliLogin.setOnClickListener(
            ClickActionListener(
                this
            )
        )
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

}

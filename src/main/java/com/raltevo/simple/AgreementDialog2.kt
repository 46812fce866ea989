/*
 * Shows an agreement dialog in one of two layouts, picked by the constructor used: mode 0 is a
 * confirm dialog that carries an onDismiss callback, and mode 1 is a login warning. The view
 * binding is built lazily on first use. onCreate sets it as content and then calls
 * applyStyleAttributes. That method reads the mode's styled attribute set from PhoneLoginHelper,
 * overrides styling where values exist, wires the buttons and builds the agreement text with two
 * clickable spans. Listeners receive the dialog itself. show() refuses to open over a finishing or
 * destroyed Activity.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref

class AgreementDialog2 : Dialog {
    /**
     * Only the mode-0 constructor assigns it, so it stays null in mode 1, and this class itself
     * never calls it.
     */
    var onDismiss: (() -> Any?)? = null

    /** Set by the agree button before onDismiss runs; the cancel button leaves it false. */
    var userAgreed = false

    fun isUserAgreed(): Boolean = userAgreed
    companion object{
        // 确认弹窗
        const val MODE_CONFIRM = 0
    }
    // 当前模式
    val mode: Int

    /**
     * Typed Any so one field can hold either layout's binding. lazy builds it on the first getter
     * call and returns that same object afterwards.
     */
    val binding: Lazy<Any?>

    /**
     * The cast throws ClassCastException when the built binding is the other layout's type, so
     * call only the getter that matches mode; the same holds for getConfirmBinding.
     */
    fun getLoginWarnBinding() : DialogLoginWarnBinding {
        return binding.value as DialogLoginWarnBinding
    }
    
    fun getConfirmBinding() : ConfirmDialogBinding {
        return binding.value as ConfirmDialogBinding
    }

    /**
     * Login-warning dialog with the pl_customDialog theme; onDismiss stays null.
     */
    constructor(context: Context) : super(context, R.style.pl_customDialog) {
        // 登录提示弹窗
        this.mode = 1
        this.binding = lazy(ViewBindingLambda(this, null))
    }
    
    /**
     * Confirm dialog with the PnCustomDialog theme; the callback may itself be null.
     */
    constructor(context: Context, onDismiss : (() -> Any?)?) : super(context, R.style.PnCustomDialog) {
        this.mode = MODE_CONFIRM
        this.onDismiss = onDismiss
        this.binding = lazy(ViewBindingLambda(this))
    }
    
    /**
     * Builds the confirm-mode agreement line. Each link label comes from the attribute set and
     * falls back to a string resource when the array is null, the attribute is missing or the
     * value is blank. The label is wrapped in 《》 before being formatted into
     * str_pl_code_verify_user_info. It accepts a null array, and it must run before the array is
     * recycled.
     */
    fun applyPrivacyText(typedArray: TypedArray?) {
        val privacyPolicyText = typedArray?.getString(
            R.styleable.PnDialog_pn_privacy_policy_text) ?: context.getString(R.string.str_pl_privacy_policy)
        var validPrivacyText = privacyPolicyText
        // Covers a present but blank value such as "" or "  ", which the elvis fallback above lets
        // through.
        if (privacyPolicyText.isBlank()) {
            validPrivacyText = context.getString(R.string.str_pl_privacy_policy)
        }
        typedArray?.getString(R.styleable.PnDialog_pn_privacy_policy_url)
        typedArray?.getString(R.styleable.PnDialog_pn_user_agreement_url)
        
        val userAgreementText = typedArray?.getString(R.styleable.PnDialog_pn_user_agreement_text)
            ?: context.getString(R.string.str_pl_str_protocol)
        
        var validUserAgreementText = userAgreementText
        if (userAgreementText.isBlank()) {
            validUserAgreementText = context.getString(R.string.str_pl_str_protocol)
        }
        
        // The default color applies both when the attribute is absent and when there is no array
        // at all.
        val textAreaColor = typedArray?.getColor(
            R.styleable.PnDialog_pn_deal_text_url_area_color,
            ContextCompat.getColor(context, R.color.color_2782FF)
        ) ?: ContextCompat.getColor(context, R.color.color_2782FF)
        
        val privacyPolicyDisplay = "《${validPrivacyText}》"
        val userAgreementDisplay = "《${validUserAgreementText}》"
        
        // The privacy label is the first format argument and the agreement label the second; the
        // login-warning branch passes them in the other order.
        val fullText = context.getString(
            R.string.str_pl_code_verify_user_info, privacyPolicyDisplay, userAgreementDisplay
        )
        
        val spannableString = SpannableString(fullText)
        // indexOf finds the first occurrence of each wrapped label. Example: "《Terms》" is 7
        // characters, so if it is found at 12 the span covers 12 to 19.
        val privacyStart = fullText.indexOf(privacyPolicyDisplay)
        val agreementStart = fullText.indexOf(userAgreementDisplay)
        
        // The trailing 0 marks the privacy span and 1 the agreement span. Each listener gets the
        // link color, this dialog and its label text.
        val privacyClickListener = ProtocolLinkClickListener(textAreaColor, this@AgreementDialog2, Ref.ObjectRef<String>().apply { element = validPrivacyText }, 0)
        val agreementClickListener = ProtocolLinkClickListener(textAreaColor, this@AgreementDialog2, Ref.ObjectRef<String>().apply { element = validUserAgreementText }, 1)
        
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(privacyClickListener, privacyStart, privacyStart + privacyPolicyDisplay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(agreementClickListener, agreementStart, agreementStart + userAgreementDisplay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        getConfirmBinding().dealText.text = spannableString
        // LinkMovementMethod dispatches taps to clickable spans in the text, and the transparent
        // highlight hides the tint that would flash on a tapped link.
        getConfirmBinding().dealText.movementMethod = LinkMovementMethod.getInstance()
        getConfirmBinding().dealText.highlightColor = Color.TRANSPARENT
    }
    
    /**
     * Applies the mode's styled attributes to the inflated views, then wires the buttons and
     * builds the agreement text. Both onCreate branches call it right after setContentView, so it
     * runs once per creation.
     */
    fun applyStyleAttributes() {
        when (mode) {
            MODE_CONFIRM -> {
                // A failed lookup yields null. Every attribute step is then skipped and the
                // layout's own values stay, while the agreement text falls back to string and
                // color resources.
                val typedArray = try {
                    context.obtainStyledAttributes(
                        PhoneLoginHelper.mConfirmDialogStyleRes,
                        R.styleable.PnDialog
                    )
                } catch (e: Exception) {
                    null
                }
                
                val titleNameText = typedArray?.getString(R.styleable.PnDialog_pn_title_name)
                // A null or blank title keeps the layout's title; the button labels below follow
                // the same rule.
                if (!titleNameText.isNullOrBlank()) {
                    getConfirmBinding().titleText.text = titleNameText
                }
                typedArray?.let {
                    // Colors and drawables change only when their attribute is present, while the
                    // three text sizes are always set, from the attribute or the default.
                    it.getColorStateList(R.styleable.PnDialog_pn_title_color)?.let { colorStateList -> 
                        getConfirmBinding().titleText.setTextColor(colorStateList)
                    }
                    it.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)?.let { colorStateList -> 
                        getConfirmBinding().dealText.setTextColor(colorStateList)
                    }
                    // Without a value the size defaults to 14dp, given in pixels.
                    it.getDimension(R.styleable.PnDialog_pn_deal_text_size, CommonUtils.dpToPx(14f))
                        .let { textSize -> getConfirmBinding().dealText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                    val cancelTextValue = it.getString(R.styleable.PnDialog_pn_button_cancel_text)
                    if (!cancelTextValue.isNullOrBlank()) {
                        getConfirmBinding().cancelButton.text = cancelTextValue
                    }
                    it.getDimension(R.styleable.PnDialog_pn_button_cancel_text_size, CommonUtils.dpToPx(16f)).let { textSize -> getConfirmBinding().cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                    it.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)?.let { colorStateList -> getConfirmBinding().cancelButton.setTextColor(colorStateList) }
                    it.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)?.let { drawable -> getConfirmBinding().cancelButton.background = drawable }
                    val confirmTextValue = it.getString(R.styleable.PnDialog_pn_button_confirm_text)
                    if (!confirmTextValue.isNullOrBlank()) {
                        getConfirmBinding().confirmButton.text = confirmTextValue
                    }
                    it.getDimension(R.styleable.PnDialog_pn_button_confirm_text_size, CommonUtils.dpToPx(16f)).let { textSize -> getConfirmBinding().confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                    it.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)?.let { colorStateList -> getConfirmBinding().confirmButton.setTextColor(colorStateList) }
                    it.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)?.let { drawable -> getConfirmBinding().confirmButton.background = drawable }
                }
                
                // The button listeners are attached whether or not the attribute set loaded.
                getConfirmBinding().cancelButton.setOnClickListener(ButtonClickListener(this))
                getConfirmBinding().confirmButton.setOnClickListener(DialogActionListener(this, null))
                
                // Any exception while building the text is swallowed, leaving dealText with the
                // layout's own text.
                try {
                    applyPrivacyText(typedArray)
                } catch (e: Exception) {
                    // Ignore
                }
                // Recycling comes last because applyPrivacyText still reads from the array.
                typedArray?.recycle()
            }
            else -> {
                // Same null fallback as the confirm branch, using the login-warning style resource
                // and attribute set.
                val typedArray = try {
                    context.obtainStyledAttributes(
                        PhoneLoginHelper.mLoginWarnDialogRes,
                        R.styleable.PnLoginWarnDialog
                    )
                } catch (e: Exception) {
                    null
                }
                typedArray?.let {
                    it.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)?.let { colorStateList -> getLoginWarnBinding().dealText.setTextColor(colorStateList) }
                    it.getDimension(R.styleable.PnLoginWarnDialog_pn_deal_text_size, CommonUtils.dpToPx(14f)).let { textSize -> getLoginWarnBinding().dealText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                    val cancelTextValue = it.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)
                    if (!cancelTextValue.isNullOrBlank()) {
                        getLoginWarnBinding().cancelButton.text = cancelTextValue
                    }
                    it.getDimension(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size, CommonUtils.dpToPx(16f)).let { textSize -> getLoginWarnBinding().cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                    it.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)?.let { colorStateList -> getLoginWarnBinding().cancelButton.setTextColor(colorStateList) }
                    val confirmTextValue = it.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)
                    if (!confirmTextValue.isNullOrBlank()) {
                        getLoginWarnBinding().confirmButton.text = confirmTextValue
                    }
                    it.getDimension(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size, CommonUtils.dpToPx(16f)).let { textSize -> getLoginWarnBinding().confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
                    it.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)?.let { colorStateList -> getLoginWarnBinding().confirmButton.setTextColor(colorStateList) }
                }
                
                // A missing title becomes an empty format argument rather than a resource default.
                val titleNameValue = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_title_name) ?: ""
                val privacyPolicyText = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)
                    ?: context.getString(R.string.str_pl_privacy_policy)
                var validPrivacyText = privacyPolicyText
                if (privacyPolicyText.isBlank()) {
                    validPrivacyText = context.getString(R.string.str_pl_privacy_policy)
                }
                val userAgreementText = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)
                    ?: context.getString(R.string.str_pl_str_protocol)
                var validUserAgreementText = userAgreementText
                if (userAgreementText.isBlank()) {
                    validUserAgreementText = context.getString(R.string.str_pl_str_protocol)
                }
                val privacyPolicyDisplay = "《${validPrivacyText}》"
                val userAgreementDisplay = "《${validUserAgreementText}》"
                // The argument order here is title, agreement label, then privacy label.
                val finalText = context.getString(R.string.pl_str_login_dialog_info, titleNameValue, userAgreementDisplay, privacyPolicyDisplay)
                val spannableString = SpannableString(finalText)
                val privacyStart = finalText.indexOf(privacyPolicyDisplay)
                val agreementStart = finalText.indexOf(userAgreementDisplay)
                val textAreaColor = typedArray?.getColor(
                    R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
                    ContextCompat.getColor(context, R.color.color_009EFF)
                ) ?: ContextCompat.getColor(context, R.color.color_009EFF)
                // Same 0/1 tagging as the confirm branch, but with WebLinkClickListener spans and
                // the other default color.
                val privacyClickListener = WebLinkClickListener(textAreaColor, this@AgreementDialog2, Ref.ObjectRef<String>().apply { element = validPrivacyText }, 0)
                val serviceClickListener = WebLinkClickListener(textAreaColor, this@AgreementDialog2, Ref.ObjectRef<String>().apply { element = validUserAgreementText }, 1)
                
                spannableString.setSpan(privacyClickListener, privacyStart, privacyStart + privacyPolicyDisplay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(serviceClickListener, agreementStart, agreementStart + userAgreementDisplay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                
                // 0 equals Color.TRANSPARENT, matching the confirm branch.
                getLoginWarnBinding().dealText.highlightColor = 0
                getLoginWarnBinding().dealText.text = spannableString
                getLoginWarnBinding().dealText.movementMethod = LinkMovementMethod.getInstance()
                // Cancel gets the listener class that serves the confirm button in mode 0, built
                // here with its one-argument constructor.
                getLoginWarnBinding().cancelButton.setOnClickListener(DialogActionListener(this@AgreementDialog2))
                getLoginWarnBinding().confirmButton.setOnClickListener(ClickActionListener(this@AgreementDialog2))
            }
        }
    }
    
    /**
     * Both branches call super, stop outside touches from dismissing the dialog and set the layout
     * before styling; only the order of the middle two steps differs.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            MODE_CONFIRM -> {
                super.onCreate(savedInstanceState)
                setCanceledOnTouchOutside(false)
                val binding = getConfirmBinding()
                setContentView(binding.root)
                applyStyleAttributes()
            }
            else -> {
                super.onCreate(savedInstanceState)
                setContentView(getLoginWarnBinding().root)
                setCanceledOnTouchOutside(false)
                applyStyleAttributes()
            }
        }
    }

    override fun show() {
        val ctx = this.context
        // Showing over a finishing or destroyed Activity is skipped outright. A BadTokenException
        // is swallowed, so callers cannot tell whether the dialog appeared.
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // Ignore
        }
    }
}

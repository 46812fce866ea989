/*
 * A login screen fragment that shows optional third-party login rows, a privacy-consent toggle and
 * a line of agreement text with two clickable links. onCreateView inflates the binding, then
 * onViewCreated runs initView for the back handler and login rows, styles the views from the
 * PhonePage attributes in PhoneLoginHelper.mPhoneStyleRes, builds the link spans and finally calls
 * updatePrivacyState. The consent flag lives in privacyChecked and is copied into
 * PhoneLoginHelper.smsPrivacyState whenever it is set or toggled. Clicks are routed through
 * companion functions that forward to PhoneLoginHelper.mPlCallback with the tag "sms_login", and
 * Huawei login can be held back until consent is given.
 */
package com.callaren.phonelogin.page.fragment

import android.content.res.TypedArray
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.CommonUtils2
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.AgreementDialog2
import com.raltevo.simple.BackPressCallback
import com.raltevo.simple.LazyViewCreator
import com.raltevo.simple.PlNoSmsBinding

class PlNoSmsFrag : Fragment(), Bean {

    /**
     * Set in onCreateView; every later use goes through ?. so code that runs before inflation does
     * nothing.
     */
    @JvmField
    var binding: PlNoSmsBinding? = null
    /**
     * Consent state: starts false, is flipped by onPrivacyToggle, reset in onDestroy, and pushed
     * to the view and PhoneLoginHelper.smsPrivacyState by updatePrivacyState.
     */
    @JvmField
    var privacyChecked: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PlNoSmsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        privacyChecked = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before styling, so the back handler and login rows are set up even if the style
        // attributes cannot be read.
        initView()
        var mArray:TypedArray? = null
        try {
            // If this throws, mArray stays null, every mArray?. call below is skipped and the
            // layout's own icons, texts and colors remain.
            mArray = requireContext().obtainStyledAttributes(PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage)
        }catch (e : Exception){

        }
        binding?.apply {
            mArray?.getDrawable(R.styleable.PhonePage_pn_back_icon)?.let {
                leadingIcon.setImageDrawable(it)
            }

            // A blank configured title is ignored so the layout's default title stays.
            mArray?.getString(R.styleable.PhonePage_pn_no_sms_title_name)?.let {
                if (it.isNotBlank()){
                    trailingText.text = it
                }
            }

            mArray?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let {
                trailingText.setTextColor(it)
            }
            leadingIcon.setOnClickListener { onCloseClick(this@PlNoSmsFrag, it) }
            mArray?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                trailingIcon.setImageDrawable(it)
            }
            // The 12dp default is already converted to pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            mArray?.getDimension(R.styleable.PhonePage_pn_deal_text_size, CommonUtils.dpToPx(12f))?.let {
                leadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            mArray?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)?.let {
                leadingText.setTextColor(it)
            }
            // If building the spans fails, leadingText keeps its layout text and
            // updatePrivacyState below still runs.
            try {
                applyPrivacySpans(this,mArray)
            }catch (e:Exception){

            }
            updatePrivacyState()
        }
        // Recycled only after applyPrivacySpans has finished reading it, so this must stay after
        // every attribute read.
        mArray?.recycle()
    }

    fun initView() {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "initView")
        try {
            // Bound to viewLifecycleOwner, so the callback is removed when the fragment's view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressCallback(this)
            )
        }catch (e:Exception){

        }
        binding?.apply {
            // Each row is shown only when the second value of its PhoneLoginHelper pair is true;
            // thirdRow pairs with Honor and fourthRow with WeiXin in both visibility and click
            // handling.
            firstRow.visibility = if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
            secondRow.visibility = if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
            fourthRow.visibility = if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
            thirdRow.visibility = if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE
            firstRow.setOnClickListener { onHuaweiLoginClick(this@PlNoSmsFrag, it) }
            thirdRow.setOnClickListener { onHonorClick(it) }
            secondRow.setOnClickListener { onAliClick(it) }
            fourthRow.setOnClickListener {
                onWeiXinClick(it)
            }
        }
    }




    /**
     * Packs the link title and address into a Bundle under the keys "url" and "title" and hands it
     * to StatusBarUtils.startWebActivity.
     */
    fun clickPrivacy(title: String, url: String?){
        val mBundle = Bundle()
        // The link opens the styled pn_privacy_policy_url, else the privacyUrl from
        // PhoneLoginHelper.mProtocolParams.
        mBundle.putString("url", url ?: PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        mBundle.putString("title", title)
        StatusBarUtils.startWebActivity(requireActivity(), mBundle)
    }

    /**
     * Same flow as clickPrivacy, but for the user agreement link.
     */
    fun clickProtocol(title: String, url: String?){
        val mBundle = Bundle()
        // The link opens the styled pn_user_agreement_url, else userAgreementUrl from
        // PhoneLoginHelper.mProtocolParams.
        mBundle.putString("url", url ?: PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        mBundle.putString("title", title)
        StatusBarUtils.startWebActivity(requireActivity(), mBundle)
    }

    /**
     * Copies privacyChecked into the toggle's selected state and the shared helper flag, then
     * attaches the toggle listener. On tablets it installs a window insets listener on the root;
     * otherwise it removes the window's keyboard listener and adds a new one.
     */
    fun updatePrivacyState(){
        binding?.apply {
            trailingIcon.isSelected = privacyChecked
            PhoneLoginHelper.smsPrivacyState = privacyChecked
            trailingIcon.setOnClickListener { onPrivacyToggle(this@PlNoSmsFrag, it) }
            if (CommonUtils2.isTablet(requireContext())){
                ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets -> onApplyInsets(v, insets) }
            }else{
                StatusBarUtils.removeKeyboardListener(requireActivity().window)
                StatusBarUtils.addKeyboardListener(requireActivity().window) { height -> onStateChanged(this@PlNoSmsFrag, height) }
            }
        }
    }

    fun applyPrivacySpans(fj: PlNoSmsBinding, mTypeArray: TypedArray?) {
        // Name fallback: a null attribute or null mTypeArray gives the string resource, and a
        // blank value is replaced by the same resource through ifBlank.
        val rawPrivacy = mTypeArray?.getString(R.styleable.PhonePage_pn_privacy_policy_text) ?: getString(R.string.str_pl_privacy_policy)
        val privacyName = rawPrivacy.ifBlank { requireActivity().getString(R.string.str_pl_privacy_policy) }
        val privacyUrl = mTypeArray?.getString(R.styleable.PhonePage_pn_privacy_policy_url)

        val policyUrl = mTypeArray?.getString(R.styleable.PhonePage_pn_user_agreement_url)

        val rawProtocol = mTypeArray?.getString(R.styleable.PhonePage_pn_user_agreement_text) ?: getString(R.string.str_pl_str_protocol)
        val protocolName = rawProtocol.ifBlank { requireActivity().getString(R.string.str_pl_str_protocol) }


        // The outer ?: covers a null mTypeArray; when the array exists but lacks the attribute,
        // getColor returns the same color_2782FF default.
        val linkColor = mTypeArray?.getColor(R.styleable.PhonePage_pn_deal_text_url_area_color, ContextCompat
            .getColor(requireContext(), R.color.color_2782FF)) ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)

        val privacyHighlight = "《$privacyName》" // 需要加书名号高亮的协议名
        val protocolHighlight  = "《$protocolName》" // 需要加书名号高亮的协议名
        // The format string receives both bracketed names, and each span is then placed over the
        // first place its name occurs.
        val agreementInfo = requireActivity().getString(R.string.str_pl_code_verify_user_info, privacyHighlight, protocolHighlight)
        val ssb = SpannableString(agreementInfo)
        // Example: for the text "Agree 《A》 and 《B》", privacyStart is 6 and the span runs from 6 to
        // 9, covering the three characters of "《A》".
        val privacyStart = agreementInfo.indexOf(privacyHighlight)
        val protocolStart = agreementInfo.indexOf(protocolHighlight)
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickPrivacy(privacyName, privacyUrl)
            }

            // Draws the link in linkColor with no underline, in place of the default link styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }
        val protocolSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickProtocol(protocolName, policyUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable range.
        ssb.setSpan(privacySpan, privacyStart, privacyStart + privacyHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(protocolSpan, protocolStart, protocolStart + protocolHighlight.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fj.leadingText.text = ssb
        // LinkMovementMethod is required for the ClickableSpan onClick handlers to receive taps.
        fj.leadingText.movementMethod = LinkMovementMethod.getInstance()
        fj.leadingText.highlightColor = 0//透明背景色
    }

    /**
     * Handlers take the fragment as an argument where they need its state; each login one forwards
     * "sms_login" to mPlCallback and does nothing when the callback is null.
     */
    companion object{
        fun onHonorClick(view: View){
            PhoneLoginHelper.mPlCallback?.onHonorLogin("sms_login")
        }

        fun onWeiXinClick(view: View){
            PhoneLoginHelper.mPlCallback?.onWeiXinLogin("sms_login")
        }

        fun onAliClick(view: View){
            PhoneLoginHelper.mPlCallback?.onAliLogin("sms_login")
        }

        /**
         * Notifies the callback before finishing the host activity; if requireActivity throws
         * because the fragment is detached, the exception is caught and nothing else happens.
         */
        fun onCloseClick(fragment: PlNoSmsFrag, view: View){
            try {
                PhoneLoginHelper.mPlCallback?.onClose("sms_login")
                fragment.requireActivity().finish()
            }catch (e: Exception){

            }
        }

        /**
         * The view's selected state is the source of truth: it flips first, and the fragment field
         * and shared flag copy it.
         */
        fun onPrivacyToggle(fragment: PlNoSmsFrag, view: View){
            view.isSelected = !view.isSelected
            fragment.privacyChecked = view.isSelected
            PhoneLoginHelper.smsPrivacyState = fragment.privacyChecked
        }

        /**
         * Returns the insets it receives unchanged, so dispatch to child views goes on as usual.
         */
        fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val bottomInset = if (keyboardVisible) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                0
            }
            return insets
        }

        /**
         * With mShowPrivateDialogForHuawei set, login goes ahead only after consent and otherwise
         * shows AgreementDialog2; with it unset, login is forwarded straight away.
         */
        fun onHuaweiLoginClick(fragment: PlNoSmsFrag, view: View){
            if (PhoneLoginHelper.mShowPrivateDialogForHuawei){
                if (fragment.privacyChecked){
                    PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
                }else{
                    AgreementDialog2(fragment.requireContext(), LazyViewCreator(fragment)).show()
                }
            }else{
                PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
            }
        }

        fun onStateChanged(fragment: PlNoSmsFrag, state: Int) {
            fragment.binding
        }
    }
}

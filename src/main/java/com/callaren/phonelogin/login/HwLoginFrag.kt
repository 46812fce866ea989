/*
 * Builds a login page whose look comes from a styled attribute set, and wires its clickable
 * agreement text to an in-app web page. A caller creates it through newInstance, optionally with a
 * LoginCallback. Once the view exists, onViewCreated reports the page as shown and copies each
 * styled drawable, string, colour and size onto the binding's views. It then builds the agreement
 * sentence with two link spans and attaches the click listeners. Tapping a span calls clickPrivacy
 * or clickProtocol, which resolve the link address and title and open the web page.
 */
package com.callaren.phonelogin.login

import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.ActionClickListener
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.HwLoginBinding
import com.raltevo.simple.LoginCallback
import com.raltevo.simple.TextClickSpan

class HwLoginFrag : Fragment(), Bean {
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access is guarded by
     * that lifetime.
     */
    var binding: HwLoginBinding? = null
    /**
     * Writable from outside only through setLoginCallback, which newInstance uses, so the callback
     * can be swapped after creation.
     */
    var loginCallback: LoginCallback? = null
        private set

    @Keep
    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(loginCallback: LoginCallback? = null): HwLoginFrag {
            return HwLoginFrag().apply {
                setLoginCallback(loginCallback)
            }
        }
    }

    fun setLoginCallback(loginCallback: LoginCallback?) {
        this.loginCallback = loginCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HwLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references after its view is torn
        // down; later calls see null and skip through the ?. chains.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires before any styling, so the callback runs while the views still show their layout
        // defaults.
        loginCallback?.onPageShown()
        binding?.let {
            var attributes: TypedArray? = null
            try {
                // If the style cannot be read, attributes stays null and every ?. read below is
                // skipped, leaving the layout's own images, text and sizes.
                attributes = requireContext().obtainStyledAttributes(
                    PhoneLoginHelper.mLoginPageRes,
                    R.styleable.HwLoginPage
                )
            } catch (e: Exception) {
                // 读取失败时使用默认样式
            }
            attributes?.getDrawable(
                R.styleable.HwLoginPage_pn_back_icon
            )?.let { backIcon ->
                binding!!.back.setImageDrawable(backIcon)
            }
            attributes?.getDrawable(
                R.styleable.HwLoginPage_pn_page_logo
            )?.let { logo ->
                binding!!.ivAppLaunch.setImageDrawable(logo)
            }
            // getString is called with ?. but not followed by it, so title may be null; the
            // isNullOrBlank check keeps the layout text for a null, empty or blank value.
            attributes?.getString(
                R.styleable.HwLoginPage_pn_title_name
            ).let { title ->
                if (!title.isNullOrBlank()) binding!!.tvPageName.text = title
            }
            attributes?.getColorStateList(
                R.styleable.HwLoginPage_pn_title_color
            )?.let { color ->
                binding!!.tvPageName.setTextColor(color)
            }
            // With attributes present, getDimension always yields a value, so the title size is
            // always set, to 20dp converted to pixels when the style omits it.
            attributes?.getDimension(
                R.styleable.HwLoginPage_pn_title_size, CommonUtils.dpToPx(20f)
            )?.let { size ->
                binding!!.tvPageName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            }
            attributes?.getString(
                R.styleable.HwLoginPage_pn_button_text
            ).let { btnName ->
                if (!btnName.isNullOrBlank()) binding!!.tvBtnName.text = btnName
            }
            attributes?.getDimension(
                R.styleable.HwLoginPage_pn_button_text_size, CommonUtils.dpToPx(16f)
            )?.let { size ->
                binding!!.tvBtnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            }
            attributes?.getColorStateList(
                R.styleable.HwLoginPage_pn_button_text_color
            )?.let { color ->
                binding!!.tvBtnName.setTextColor(color)
            }
            attributes?.getDrawable(R.styleable.HwLoginPage_pn_button_bg)
                ?.let { bg ->
                    binding!!.LlHwLogin.background = bg
                }
            attributes?.getDrawable(R.styleable.HwLoginPage_pn_button_logo)
                ?.let { logo ->
                    binding!!.ivLoginIcon.setImageDrawable(logo)
                }
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set
            // here to its intrinsic size; it sits left of the agreement text.
            attributes?.getDrawable(R.styleable.HwLoginPage_pn_sel_img_state)
                ?.let { selImg ->
                    selImg.setBounds(0, 0, selImg.intrinsicWidth, selImg.intrinsicHeight)
                    binding!!.tvLoginBottomInfo.setCompoundDrawables(selImg,null,null,null)
                }
            attributes?.getDimension(
                R.styleable.HwLoginPage_pn_deal_text_size, CommonUtils.dpToPx(12f)
            )?.let { size ->
                binding!!.tvLoginBottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            }
            attributes?.getColorStateList(
                R.styleable.HwLoginPage_pn_deal_text_custom_color
            ).let { color ->
                if (color != null) {
                    binding!!.tvLoginBottomInfo.setTextColor(color)
                }
            }
            try {
                // Any exception from building the agreement text, such as a span range the string
                // rejects, is swallowed, and the text view keeps its layout text.
                setupAgreementText(binding!!,attributes)
            } catch (e: Exception) {
                // 忽略协议文本设置中的异常
            }
        }
        // Each listener is given the fragment itself; what each click does is decided inside those
        // listener classes.
        binding?.back?.setOnClickListener(ActionClickListener(this))
        binding?.LlHwLogin?.setOnClickListener(ClickHandler2(this))
        binding?.tvLoginBottomInfo?.setOnClickListener(ClickActionListener(this))
    }

    fun setupAgreementText(binding: HwLoginBinding,attributes: TypedArray?) {

        // 隐私/协议名称（可从 TypedArray 读取，若为空则使用默认）
        val privacyPolicyName = attributes?.getString(R.styleable.HwLoginPage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        // The elvis above covers only a missing attribute, so this second fallback catches a name
        // that is present but empty or blank.
        val privacyPolicyStr = privacyPolicyName.ifBlank { requireActivity().getString(R.string.str_pl_privacy_policy) }

        // 链接地址（可从 TypedArray 读取，作为参数传给点击处理）
        val privacyUrl = attributes?.getString(R.styleable.HwLoginPage_pn_privacy_policy_url)
        val protocolUrl = attributes?.getString(R.styleable.HwLoginPage_pn_user_agreement_url)

        // 协议名称（可从 TypedArray 读取）
        val protocolStr = attributes?.getString(R.styleable.HwLoginPage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)
        // Same two-step fallback as the policy name: first a missing attribute, then a blank
        // value.
        val protocol = protocolStr.ifBlank { requireActivity().getString(R.string.str_pl_str_protocol) }

        // 链接颜色
        val linkColor = attributes?.getColor(
            R.styleable.HwLoginPage_pn_deal_text_url_area_color,
            ContextCompat.getColor(requireContext(), R.color.color_009EFF)
        ) ?: ContextCompat.getColor(requireContext(), R.color.color_009EFF)

        // 构造带书名号的文本片段
        val privacyText = "《$privacyPolicyStr》"
        val protocolText = "《$protocol》"

        // 拼接完整的提示文本
        val fullText =
            requireActivity().getString(R.string.str_pl_code_verify_user_info, privacyText, protocolText)

        val spannableString: SpannableString = SpannableString(fullText)

        // 获取文本在完整字符串中的位置
        val privacyStart = fullText.indexOf(privacyText)
        // End is inclusive. For example, "《Privacy》" is 9 characters, so a start of 10 gives an
        // end of 18, and the span below covers 10 until 19, exclusive.
        val privacyEnd = privacyStart + privacyText.length - 1
        // If a name does not appear in the formatted string, indexOf returns -1 and setSpan
        // throws, which the caller's catch absorbs.
        val protocolStart = fullText.indexOf(protocolText)
        val protocolEnd = protocolStart + protocolText.length - 1

        // 创建自定义 ClickableSpan
        val privacySpan = PrivacySpan(linkColor, this, privacyPolicyStr, privacyUrl)
        val protocolSpan = ProtocolSpan(linkColor, this, protocol, protocolUrl)

        // 应用 ClickableSpan 到对应的文本范围
        spannableString.setSpan(privacySpan, privacyStart, privacyEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans are exclusive at each edge, so text typed next to a link does not join it.
        spannableString.setSpan(protocolSpan, protocolStart, protocolEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文本并允许点击事件
        binding.tvLoginBottomInfo.text = spannableString
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, so neither
        // onClick below would run.
        binding.tvLoginBottomInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginBottomInfo.highlightColor = Color.TRANSPARENT // 避免点击时背景高亮
    }

    /**
     * Holds the fragment, title and url so a tap can be passed back to clickPrivacy with the
     * values chosen when the text was built.
     */
    private class PrivacySpan(
        linkColor: Int,
        val frag: HwLoginFrag,
        val title: String,
        val url: String?
    ) : TextClickSpan(color = linkColor, variant = 1) {
        /**
         * Reached only while the text is attached. Any failure is swallowed, for example
         * requireActivity throwing once the fragment is detached.
         */
        override fun onClick(widget: View) {
            // 调用 frag 中对应方法
            try {
                frag.clickPrivacy(title, url)
            } catch (e: Exception) {
                // 忽略点击处理中的异常
            }
        }
    }

    /**
     * Mirrors PrivacySpan but routes taps to clickProtocol.
     */
    private class ProtocolSpan(
        linkColor: Int,
        val frag: HwLoginFrag,
        val title: String,
        val url: String?
    ) : TextClickSpan(color = linkColor, variant = 1) {
        override fun onClick(widget: View) {
            try {
                frag.clickProtocol(title, url)
            } catch (e: Exception) {
                // 忽略点击处理中的异常
            }
        }
    }

    fun clickPrivacy(title: String,url: String?){
        val bundle = Bundle()
        // The page address is the style's url, else PhoneLoginHelper.mProtocolParams, and the
        // title is the displayed policy name.
        bundle.putString("url", url ?: PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        bundle.putString("title", title)
        // The bundle uses the keys "url" and "title", and the hosting activity is passed in.
        // requireActivity throws if the fragment is no longer attached, which the span's catch
        // absorbs.
        StatusBarUtils.startWebActivity(requireActivity(),bundle)
    }
    fun clickProtocol(title: String,url: String?){
        val bundle = Bundle()
        // The address is the style's url, else PhoneLoginHelper.mProtocolParams.userProtocolUrl.
        bundle.putString("url", url ?: PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        // The title is the displayed agreement name, with its 《》 marks left off.
        bundle.putString("title", title)
        StatusBarUtils.startWebActivity(requireActivity(),bundle)
    }
}

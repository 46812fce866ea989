/*
 * Runs the phone-number entry page of an SMS login flow: it inflates a layout, restyles it from
 * the style resource held in PhoneLoginHelper.mPhoneStyleRes, and wires up the number input,
 * agreement checkbox, login button and third-party login entries. Several listeners are helper
 * objects built with this fragment or its binding, alongside companion functions that take the
 * fragment or binding as arguments. PhoneLoginHelper is shared state in both directions:
 * callbacks, button visibility pairs and protocol URLs are read from it, and smsPrivacyState is
 * written whenever the agreement state is applied or toggled. A login request goes ahead only when
 * the agreement checkbox is selected; it then encodes the typed number and requests a verification
 * code while a loading dialog shows. On tablets it sizes containers from the screen height and
 * reacts to window insets, and on other devices it registers a keyboard listener on the window.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.AgreementDialog2
import com.raltevo.simple.AgreementLinkSpan
import com.raltevo.simple.AreaLayoutListener
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.CommonUtils2
import com.raltevo.simple.EnvReadyListener
import com.raltevo.simple.BackPressCallback
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.ItemClickListener3
import com.raltevo.simple.LazyViewCreator
import com.raltevo.simple.LoadingDialog3
import com.raltevo.simple.NetworkState
import com.raltevo.simple.PhoneEncoder
import com.raltevo.simple.PhoneInputBinding
import com.raltevo.simple.CodeInputFilter
import com.raltevo.simple.PhoneInputWatcher
import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.requestVerifyCode
import com.raltevo.simple.ViewFactoryLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PlPhoneInputFrag : Fragment(), Bean {
    /**
     * Set in onCreateView and read by nearly every method through ?. so calls made without a view
     * do nothing.
     */
    var binding: PhoneInputBinding? = null
    /**
     * Kept in a field so onDestroyView can remove the same watcher instance that onViewCreated
     * added.
     */
    var textWatcher: PhoneInputWatcher? = null
    /**
     * Created lazily by showLoading and reused until hideLoading drops it; unused while an
     * external loading callback is set.
     */
    var loadingDialog: LoadingDialog3? = null
    /**
     * Mirrors the agreement checkbox and is copied into PhoneLoginHelper.smsPrivacyState; it
     * outlives view recreation and is reset only in onDestroy.
     */
    var privacyChecked: Boolean = false
    /**
     * Both heights start at 0; updateAreaHeight calls adjustHeights only once both are non-zero.
     */
    var areaHeight: Int = 0
    var bottomHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflate = inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)
        // The binding must be set here, because onViewCreated and initView reach every view
        // through it.
        binding = PhoneInputBinding.bind(inflate)
        return inflate
    }

    override fun onDestroy() {
        privacyChecked = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the watcher before the view goes, so a later view gets a single fresh watcher
        // and not a stacked one.
        binding?.etInputPhone?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the styling, so navigation arguments, button visibility and the back
        // callback are in place even if the style lookup fails.
        initView()
        val obtainStyledAttributes =
            try
            {
                // If the style resource cannot be resolved, the catch gives null and every styled
                // block below is skipped, leaving the layout's own values.
                requireContext().obtainStyledAttributes(
                   PhoneLoginHelper.mPhoneStyleRes,
                    R.styleable.PhonePage
                )
            } catch (_: Exception)
            {
                null
            }

        binding?.let { lvBinding ->
            obtainStyledAttributes?.getDrawable(R.styleable.PhonePage_pn_back_icon)?.let {
                lvBinding.close.setImageDrawable(it)
            }
            obtainStyledAttributes?.getString(R.styleable.PhonePage_pn_title_name)?.let {
                if (it.isNotBlank()) lvBinding.tvTitle.text = it
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let {
                lvBinding.tvTitle.setTextColor(it)
            }
            obtainStyledAttributes?.getString(R.styleable.PhonePage_pn_title_info_text)?.let {
                if (it.isNotBlank()) lvBinding.tvPhoneInfo.text = it
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)
                ?.let {
                lvBinding.tvPhoneInfo.setTextColor(it)
            }
            //--------------------输入框区域
            //prefix
            obtainStyledAttributes?.getString(R.styleable.PhonePage_pn_phone_prefix_text)?.let {
                if (it.isNotBlank()) lvBinding.tvPrefix.text = it
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)
                ?.let {
                lvBinding.tvPrefix.setTextColor(it)
            }
            //edit
            obtainStyledAttributes?.getString(R.styleable.PhonePage_pn_input_text_hint_info)?.let {
                if (it.isNotBlank()) lvBinding.etInputPhone.hint = it
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)
                ?.let {
                lvBinding.etInputPhone.setHintTextColor(it)
            }
            // When the style has no value, the default in dp is converted to pixels and applied
            // with COMPLEX_UNIT_PX; at density 2, 14dp gives 28px.
            obtainStyledAttributes?.getDimension(
                R.styleable.PhonePage_pn_input_text_size, CommonUtils.dpToPx(14f)
            )?.let {
                lvBinding.etInputPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)
                ?.let {
                lvBinding.etInputPhone.setTextColor(it)
            }
            obtainStyledAttributes?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)?.let {
                lvBinding.ivClearInput.setImageDrawable(it)
            }
            obtainStyledAttributes?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)?.let {
                lvBinding.llInputArea.background = it
            }
            //-----------------协议区域
            obtainStyledAttributes?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                lvBinding.ivAgreeCheck.setImageDrawable(it)
            }
            obtainStyledAttributes?.getDimension(
                R.styleable.PhonePage_pn_deal_text_size, CommonUtils.dpToPx(12f)
            )?.let {
                lvBinding.agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)
                ?.let {
                lvBinding.agreeInfo.setTextColor(it)
            }
            //----------------btn区域
            obtainStyledAttributes?.getString(R.styleable.PhonePage_pn_button_text)?.let {
                if (it.isNotBlank()) lvBinding.btnGetPhone.text = it
            }
            obtainStyledAttributes?.getDimension(
                R.styleable.PhonePage_pn_button_text_size, CommonUtils.dpToPx(16f)
            )?.let {
                lvBinding.btnGetPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            obtainStyledAttributes?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)
                ?.let {
                lvBinding.btnGetPhone.setTextColor(it)
            }
            obtainStyledAttributes?.getDrawable(R.styleable.PhonePage_pn_button_bg)?.let {
                lvBinding.btnGetPhone.background = it
            }

            // The existing filters from the layout are kept and CodeInputFilter is appended, since
            // assigning filters replaces the whole array.
            val currentFilters = lvBinding.etInputPhone.filters.toMutableList()
            currentFilters.add(CodeInputFilter())
            lvBinding.etInputPhone.filters = currentFilters.toTypedArray()
            //----------------事件处理
            textWatcher = PhoneInputWatcher(lvBinding, this@PlPhoneInputFrag)
            // The watcher is made with the binding and this fragment and is added after the
            // filters, so it sees text that has already been filtered.
            lvBinding.etInputPhone.addTextChangedListener(textWatcher)

            lvBinding.close.setOnClickListener(ClickHandler2(this))
            lvBinding.ivClearInput.setOnClickListener(ClickActionListener(lvBinding))
            lvBinding.btnGetPhone.setOnClickListener(ItemClickListener3(lvBinding, this))

            // A failure while building the agreement text is swallowed here, leaving agreeInfo as
            // the layout set it, so checkbox setup below still runs.
            try{
                setPrivacyText(lvBinding, obtainStyledAttributes)
            }catch (_:Exception){}

            applyAgreementState()
        }

        // Recycled only after setPrivacyText has read from it; a TypedArray must not be used after
        // recycle.
        obtainStyledAttributes?.recycle()
    }

    // 优先使用外部设置的加载框回调
    fun showLoading()
    {
        // requireActivity throws when the fragment is detached; the catch turns that into no
        // loading indicator.
        try
        {
            val act = requireActivity()
            val callback = PhoneLoginHelper.mLoadDialogCallback
            // An externally registered callback takes precedence over the built-in dialog.
            if (callback != null)
            {
                callback.showLoading(act)
            } else
            {
                // One dialog instance is reused across repeated calls until hideLoading clears the
                // field.
                if (loadingDialog == null)
                {
                    loadingDialog = LoadingDialog3(act)
                }
                loadingDialog?.show()
            }
        } catch (_: Exception)
        {
        }
    }

    fun hideLoading()
    {
        // When no external callback is set, the local dialog is dismissed and the field is
        // cleared, so the next showLoading builds a new dialog.
        PhoneLoginHelper.mLoadDialogCallback?.hideLoading() ?: run {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun initView()
    {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "initView")
        try
        {
            // Registered with viewLifecycleOwner, so the dispatcher drops the callback when this
            // view is destroyed; that owner exists only from onCreateView onward, which is why
            // initView is called from onViewCreated.
            val callback = BackPressCallback(this@PlPhoneInputFrag)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
        catch (e: Exception)
        {
        }
        // Reads the Bundle stored as the default value of the "type_extra" argument of the current
        // navigation graph.
        val bundle = NavHostFragment.findNavController(this).graph.arguments["type_extra"]?.defaultValue as Bundle
        val showAliLogin = bundle.getBoolean("is_show_ali_login", false)
        // Each third-party entry is shown only when the second value of its PhoneLoginHelper pair
        // is true, and hidden with GONE otherwise so it takes no space.
        binding?.llGoHwLogin?.visibility =
            if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoAliLogin?.visibility =
            if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoWxLogin?.visibility =
            if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoHonorLogin?.visibility =
            if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoHwLogin?.setOnClickListener { onThirdPartyLoginClick(it) }
        binding?.llGoHonorLogin?.setOnClickListener {onSecondaryLoginClick(it)}
        // The Ali entry checks the agreement only when mShowPrivateDialogForHuawei is set;
        // otherwise it reports the login at once.
        binding?.llGoAliLogin?.setOnClickListener {
            //处理隐私弹框
            if (PhoneLoginHelper.mShowPrivateDialogForHuawei)
            {
                // Uses the privacyChecked field rather than the checkbox view; onAgreeCheckChanged
                // keeps the two in step.
                if (privacyChecked)
                {
                    PhoneLoginHelper.mPlCallback?.onAliLogin("sms_login")
                } else
                {
                    AgreementDialog2(requireContext(), LazyViewCreator(this@PlPhoneInputFrag)).show()
                }
            } else
            {
                PhoneLoginHelper.mPlCallback?.onAliLogin("sms_login")
            }
        }

        // WeChat login reports to the callback and then finishes the hosting activity; a detached
        // fragment makes requireActivity throw, which the catch absorbs.
        binding?.llGoWxLogin?.setOnClickListener {
            try
            {
                PhoneLoginHelper.mPlCallback?.onWeiXinLogin("sms_login")
                val requireActivity = requireActivity()
                requireActivity.finish()
            } catch (_: Exception)
            {
            }
        }

        updateAreaHeight()
    }

    fun updateAreaHeight()
    {
        // Height adjustment applies only to tablets; other devices keep the layout heights.
        if (CommonUtils2.isTablet(requireContext()))
        {
            PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "mAreaH:$areaHeight - mBottomH:$bottomHeight")
            // Zero in either field means it has not been set yet, so the work is passed to a
            // global layout listener on llInputPhoneArea instead.
            if (areaHeight != 0 && bottomHeight != 0)
            {
                PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "changeAreaH")
                adjustHeights()
            } else
            {
                binding?.let {
                    it.llInputPhoneArea.viewTreeObserver.addOnGlobalLayoutListener(AreaLayoutListener(it,this@PlPhoneInputFrag))
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        // Rerun so tablet heights follow the new screen size, for example after a rotation.
        updateAreaHeight()
    }

    fun clickPrivacy(text: String, url2: String?)
    {
        val bundle = Bundle()
        // The URL is the style's url2, else the global protocol params.
        bundle.putString("url", url2 ?: PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        bundle.putString("title", text)
        StatusBarUtils.startWebActivity(requireActivity(), bundle)
    }

    fun clickProtocol(text: String, url2: String?)
    {
        val bundle = Bundle()
        // Same URL fallback as clickPrivacy, but to the global user agreement URL.
        bundle.putString("url", url2 ?: PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        bundle.putString("title", text)
        StatusBarUtils.startWebActivity(requireActivity(), bundle)
    }

    fun requestSmsLogin(){
        // Whitespace around the number is trimmed; with no binding the code is the empty string.
        val code = binding?.etInputPhone?.text?.toString()?.trim() ?: ""

        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-phone:"+code)

        // The encoded form and the raw trimmed number are both passed to requestCode2.
        val entry = PhoneEncoder.encode(code)
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-entry:\n" + entry + "\n")

        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "netState:"+ NetworkState.instance.value.getNetWorkType())

        requestCode2(entry, code)
    }

    private fun requestCode2(entry: String, phone: String) {
        // lifecycleScope ties the request to the fragment's lifecycle; inside the coroutine
        // showLoading, the request and hideLoading run strictly in that order.
        lifecycleScope.launch {
            showLoading()
            requestVerifyCode(entry, phone)
            hideLoading()
        }
    }

    /**
     * 应用同意协议的状态
     * - 设置复选框图标
     * - 记录协议同意状态
     */
    fun applyAgreementState() {
        // Pushes the field into the view and into the global state, so all three agree before any
        // toggle happens.
        binding?.ivAgreeCheck?.isSelected = privacyChecked
        PhoneLoginHelper.smsPrivacyState = privacyChecked
        // Each tap is passed to onAgreeCheckChanged with this fragment and the tapped view.
        binding?.ivAgreeCheck?.setOnClickListener { onAgreeCheckChanged(this,it) }

        // Tablets follow window insets on the root view; other devices use a keyboard listener on
        // the activity window.
        if (CommonUtils2.isTablet(requireContext())) {
            binding?.apply {
                ViewCompat.setOnApplyWindowInsetsListener(
                    root,
                    InsetsListener(this@PlPhoneInputFrag,this@apply)
                )
            }
        } else
        {
            // Any earlier keyboard listener on the window is cleared before a new one is added, so
            // repeated calls do not stack listeners.
            StatusBarUtils.removeKeyboardListener(requireActivity().window)
            StatusBarUtils.addKeyboardListener(
                requireActivity().window,
                EnvReadyListener(this@PlPhoneInputFrag)
            )
        }
    }

    /**
     * 调整视图高度 - 根据屏幕高度动态调整容器和占位视图
     */
    fun adjustHeights() {
        // 获取屏幕高度
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        val windowManager = requireActivity().applicationContext.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The display's full height in pixels, read through the deprecated defaultDisplay metrics.
        val screenHeight = displayMetrics.heightPixels

        // 计算标准高度和阈值
        val extraMargin = CommonUtils.dpToPx(28f).toInt()  // 额外边距
        // Despite its name, this 458dp value becomes the container height when the screen is
        // taller than it.
        val halfThreshold = CommonUtils.dpToPx(458f).toInt()
        val holderViewHeight = CommonUtils.dpToPx(200f).toInt()  // 占位视图高度
        // The fallback container height is the two measured areas plus a 28dp margin.
        val standardHeight = areaHeight + bottomHeight + extraMargin

        binding?.apply {
            // At density 2, the threshold is 916px and the holder 400px; a 1200px screen sets
            // llPhoneParent to 916 and viewHolder to 400, while an 800px screen with heights 300
            // and 200 sets llPhoneParent to 300+200+56=556 and viewHolder to 278.
            if (screenHeight > halfThreshold) {
                // 屏幕高度充足
                llPhoneParent.layoutParams = llPhoneParent.layoutParams.apply {
                    height = halfThreshold
                }
                viewHolder.layoutParams = viewHolder.layoutParams.apply {
                    height = holderViewHeight
                }
            } else {
                // 屏幕高度不足
                llPhoneParent.layoutParams = llPhoneParent.layoutParams.apply {
                    height = standardHeight
                }
                // Converting to float and back truncates, so an odd standard height such as 557
                // gives 278.
                val halfHeight = (standardHeight / 2f).toInt()
                viewHolder.layoutParams = viewHolder.layoutParams.apply {
                    height = halfHeight
                }
            }
        }
    }

    /**
     * 设置隐私协议文本
     * @param lvBinding ViewBinding实例
     * @param obtainStyledAttributes 样式属性
     */
    fun setPrivacyText(
        lvBinding: PhoneInputBinding,
        obtainStyledAttributes: TypedArray?,
    ) {
        // 1. 获取显示文本
        val privacyText = obtainStyledAttributes
            ?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)

        // A style string that exists but is blank falls back to the same resource string as a
        // missing one.
        val privacyShowText = privacyText.ifBlank {
            requireActivity().getString(R.string.str_pl_privacy_policy)
        }


        // 2. 获取URL
        val privacyUrlText = obtainStyledAttributes
            ?.getString(R.styleable.PhonePage_pn_privacy_policy_url)

        // These URLs may be null; clickPrivacy and clickProtocol then fall back to the global
        // protocol URLs.
        val protocolUrlText = obtainStyledAttributes
            ?.getString(R.styleable.PhonePage_pn_user_agreement_url)

        val protocolShowText = obtainStyledAttributes
            ?.getString(R.styleable.PhonePage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)

        val protocolText = protocolShowText.ifBlank {
            requireActivity().getString(R.string.str_pl_str_protocol)
        }

        // 获取颜色
        val urlAreaColor = obtainStyledAttributes?.getColor(
            R.styleable.PhonePage_pn_deal_text_url_area_color,
            ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        ) ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)

        // Wrapping both names in 《》 makes the searched substrings distinct from plain words in the
        // surrounding sentence.
        val privacyDisplay = "《$privacyShowText》"
        val protocolDisplay = "《$protocolText》"
        val userSpanText =
            requireActivity().getString(R.string.str_pl_code_verify_user_info, privacyDisplay, protocolDisplay)
        val spannableString = SpannableString(userSpanText)

        // indexOf gives the first match; if the formatted string does not contain a name, it
        // returns -1, setSpan throws, and the try in onViewCreated keeps the original text.
        val privacyIndex = userSpanText.indexOf(privacyDisplay)
        val protocolIndex = userSpanText.indexOf(protocolDisplay)

        // Each span gets the link color, this fragment, the display name in an ObjectRef, the
        // optional URL, and a distinct last argument, 0 for privacy and 1 for the user agreement.
        val privacyClickableSpan = AgreementLinkSpan(
            urlAreaColor,
            this@PlPhoneInputFrag,
            Ref.ObjectRef<String>().apply {
                element = privacyShowText
            },
            privacyUrlText,
            0,
        )

        val protocolClickableSpan = AgreementLinkSpan(
            urlAreaColor,
            this@PlPhoneInputFrag,
            Ref.ObjectRef<String>().apply {
                element = protocolText
            },
            protocolUrlText,
            1,
        )

        spannableString.setSpan(
            privacyClickableSpan,
            privacyIndex,
            privacyIndex + privacyDisplay.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            protocolClickableSpan,
            protocolIndex,
            protocolIndex + protocolDisplay.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Spans cover only the bracketed names, so the rest of the sentence keeps the text color
        // set from pn_deal_text_custom_color.
        lvBinding.agreeInfo.text = spannableString
        // Without LinkMovementMethod, a TextView does not pass touches to clickable spans; the
        // transparent highlight removes the tint otherwise drawn on a tapped link.
        lvBinding.agreeInfo.movementMethod = LinkMovementMethod.getInstance()
        lvBinding.agreeInfo.highlightColor = Color.TRANSPARENT
    }


  companion object{
      /** The close button (through ClickHandler2): reports the close, then ends the login page. */
      fun onCloseClick(fragment: PlPhoneInputFrag, view: View) {
          try {
              PhoneLoginHelper.mPlCallback?.onClose("sms_login")
              fragment.requireActivity().finish()
          } catch (e: Exception) {
          }
      }

      fun clearPhoneText(lvBinding: PhoneInputBinding, it: View?) {
          // Setting empty text also fires the registered text watcher, so it sees the cleared
          // input.
          lvBinding.etInputPhone.setText("")
      }

      fun onLoginButtonClick(lvBinding: PhoneInputBinding, it: PlPhoneInputFrag, view: View) {
          try
          {
              when
              {
                  // Checks the checkbox view's selected state, not privacyChecked; both change
                  // together in onAgreeCheckChanged.
                  lvBinding.ivAgreeCheck.isSelected ->
                  {
                      it.requestSmsLogin()
                  }
                  else ->
                  {
                      val context = it.requireContext()
                      // Without agreement, a dialog built with a ViewFactoryLambda for this
                      // fragment is shown and no request is sent.
                      AgreementDialog2(context, ViewFactoryLambda(it)).show()
                  }
              }
          } catch (_: Exception)
          {
          }
      }

      fun onThirdPartyLoginClick(it: View){
          PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
      }

      fun onSecondaryLoginClick(it: View){
          PhoneLoginHelper.mPlCallback?.onHonorLogin("sms_login")
      }

      fun onAliLoginClick(it: View){
          PhoneLoginHelper.mPlCallback?.onOtherLogin("sms_login")
      }

      fun onAgreeCheckChanged(it: PlPhoneInputFrag, view: View) {
          // Toggles from the view's current state, so a double tap returns to the starting value.
          val checked = !view.isSelected
          view.isSelected = checked
          it.privacyChecked = checked
          // Kept in step with the field so code reading PhoneLoginHelper sees the same agreement
          // choice.
          PhoneLoginHelper.smsPrivacyState = checked
      }

  fun onInsetsChanged(it: PlPhoneInputFrag,lvBinding: PhoneInputBinding, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // When the keyboard is hidden its bottom inset is not used and height 0 is passed, which
    // resets the shift.
    val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
    val imeHeight = if (imeVisible) {
        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    } else {
        0
    }

    translateButtonForKeyboard(lvBinding, imeHeight)

    // The insets are returned unchanged, so they are not consumed.
    return insets
}

      /**
       * 监听键盘高度变化
       */
      fun onImeHeightChanged(it: PlPhoneInputFrag,height: Int) {
          // 键盘高度变化时移动按钮
          it.binding?.apply { translateButtonForKeyboard(this, height) }
      }

      /**
       * 处理键盘弹出/收起时布局自动移动
       * 计算按钮位置，确保按钮始终在可视区域内
       *
       * @param height 键盘高度（0表示键盘收起）
       */
      fun translateButtonForKeyboard(lvBinding: PhoneInputBinding, height: Int)
      {
          // Height is the keyboard height in pixels; any value of 0 or less is treated as keyboard
          // closed.
          PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-k-height:$height")
          // 获取根视图高度
          val rootHeight = lvBinding.csBottomRoot.height
          // 获取按钮在窗口中的位置
          val locationOnScreen = IntArray(2)
          // This is the position in the window, not on screen, and it already includes any current
          // translationY. That offset is taken out below, so a second call while the keyboard stays
          // open measures from the unshifted spot.
          lvBinding.btnGetPhone.getLocationInWindow(locationOnScreen)
          // 获取按钮高度
          val btnHeight = lvBinding.btnGetPhone.height

          PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:$btnHeight")
          PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-btn-top:${locationOnScreen[1]}")

          // Example: root 2000, keyboard 800 gives a visible 1200; a button at window y 1100 with
          // no shift and height 150 ends at 1250, so the parent moves up by 50; a repeat call sees
          // y 1050, adds back 50 and lands on the same 50 shift.
          if (height > 0)
          {
              // 键盘弹出，计算可视区域高度
              val kHeight = rootHeight - height
              // 按钮底部到窗口顶部的距离
              val btnTop = locationOnScreen[1] - lvBinding.llPhoneParent.translationY.toInt() + btnHeight

              PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone-kHeight:$kHeight -- btnDistance:$btnTop")

              // 如果按钮底部超出可视区域，上移布局
              if (btnTop > kHeight)
              {
                  // When the button already fits, translationY is left untouched rather than
                  // reset; only a closed keyboard sets it back to 0.
                  lvBinding.llPhoneParent.translationY = -(btnTop - kHeight).toFloat()
              }
          }
          else
          {
              // 键盘收起，恢复原位
              lvBinding.llPhoneParent.translationY = 0f
          }
      }
  }
}

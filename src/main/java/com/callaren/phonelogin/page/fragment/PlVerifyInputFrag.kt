/*
 * Drives a verification-code page for a phone number passed in as an argument. onCreateView builds
 * the view binding by hand, and onViewCreated styles the page from the VerifyPage attributes,
 * starts the resend countdown and wires the clicks. The two click paths encode the phone with
 * PhoneEncoder and launch coroutines on lifecycleScope through CoroutineLauncher: one submits the
 * entered code, the other requests a new code. Keyboard height reaches onImeHeightChanged through
 * either a window-insets listener (tablets) or a StatusBarUtils keyboard listener (other devices),
 * and that method shifts llVerifyParent up when the submit button would be covered. On tablets,
 * applyLayoutHeight also fixes the page height, using the shared areaHeight field.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import com.raltevo.simple.CodeInputFilter
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.ActionLambda
import com.raltevo.simple.AreaLayoutListener
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.CommonUtils2
import com.raltevo.simple.confirmCoroutine
import com.raltevo.simple.CountDownCoroutine
import com.raltevo.simple.CountdownTextUpdater
import com.raltevo.simple.InputTextWatcher
import com.raltevo.simple.LoadingDialog3
import com.raltevo.simple.NetworkState
import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.PhoneArgumentLoader
import com.raltevo.simple.PlVerifyInputBinding
import com.raltevo.simple.sendVerifyCodeJob
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.PhoneEncoder
import kotlinx.coroutines.CoroutineScope

class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Stays null until onCreateView finds every required child view, so each later use goes
     * through a null check.
     */
    var binding: PlVerifyInputBinding? = null
    /**
     * Added to the code input in onViewCreated and removed from it in onDestroyView.
     */
    var inputWatcher: InputTextWatcher? = null
    val phone: String by lazy(PhoneArgumentLoader(this))
    /**
     * Zero means no area height is known yet, and the tablet code then registers an
     * AreaLayoutListener instead of calling applyLayoutHeight.
     */
    var areaHeight = 0

    /**
     * Only used when PhoneLoginHelper.mLoadDialogCallback is null, and reused across showLoading
     * calls until hideLoading clears it.
     */
    var loadingDialog: LoadingDialog3? = null

    /**
     * Both resource ids are filled in onViewCreated, from the style or from the default strings.
     */
    var retryTextResId: Int? = null
    var retryEndTextResId: Int? = null
    /**
     * Default resend wait, replaced by pn_verify_retry_time in onViewCreated before the countdown
     * starts.
     */
    var countDownSeconds = 120

    companion object {

        const val EXTRA_PHONE = "extra_phone"

        // Click and insets entries for the shared listener classes (ClickHandler2,
        // ClickActionListener, ActionClickListener, InsetsListener).
        fun onConfirmClick(frag: PlVerifyInputFrag, view: View?) = frag.onConfirmClick(view)

        fun onGetCodeClick(frag: PlVerifyInputFrag, view: View?) = frag.onGetCodeClick(view)

        fun back(frag: PlVerifyInputFrag, view: View?) = frag.onBackClick(view)

        /**
         * Same calculation as the lambda in applyWindowInsets: an IME that is not visible counts
         * as height 0. with(frag) is needed because onImeHeightChanged is a private member
         * extension of the fragment. The insets are returned unchanged, so they are not consumed.
         */
        fun onApplyInsets(frag: PlVerifyInputFrag, binding: PlVerifyInputBinding, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val height = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else 0
            with(frag) { binding.onImeHeightChanged(height) }
            return insets
        }

        fun onImeHeightChanged(frag: PlVerifyInputFrag, height: Int) {
            // Uses the fragment's own nullable binding, so nothing happens after the view is gone.
            with(frag) { binding?.onImeHeightChanged(height) }
        }
    }

    /**
     * The local phone shadows the property and holds the encoded value.
     */
    private fun onConfirmClick(view: View?) {
        val bind = binding
        val code = bind?.etInputVerify?.text?.toString() ?: ""
        val phone = PhoneEncoder.encode(phone)
        // Returns without a request when the input is empty or blank, or when the encoded phone is
        // null or blank.
        if (code.isNullOrBlank() || phone.isNullOrBlank()) return
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "netState:${NetworkState.instance.value.getNetWorkType()}")
        // The submit runs in lifecycleScope, so it is tied to the fragment's lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, 0, { confirmCoroutine(this@PlVerifyInputFrag, phone, code) }, 3, null)
    }

    /**
     * Resend path: encodes the same phone and launches sendVerifyCodeJob. Unlike submit, it does
     * not check for a blank result first.
     */
    private fun onGetCodeClick(view: View?) {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "phone:${phone}")
        val entry = PhoneEncoder.encode(phone)
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "entry:\n${entry}\n")
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "netState:${NetworkState.instance.value.getNetWorkType()}")
        CoroutineLauncher.launch(lifecycleScope, null, 0, { sendVerifyCodeJob(entry) }, 3, null)
    }

    private fun onBackClick(view: View?) {
        try {
            // Any exception from the navigation call is swallowed, so a failed pop leaves the page
            // where it is.
            findNavController().popBackStack()
        } catch (e: Exception) {
        }
    }

    /**
     * 显示加载框，优先使用外部回调
     */
    fun showLoading() {
        // requireActivity throws when the fragment is not attached, and the catch then skips
        // showing anything.
        try {
            val act = requireActivity()
            val callback = PhoneLoginHelper.mLoadDialogCallback
            if (callback != null) {
                callback.showLoading(act)
            } else {
                // Created lazily on first use, then reused until hideLoading sets it back to null.
                if (loadingDialog == null) loadingDialog = LoadingDialog3(act)
                loadingDialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback?.dismissLoading() ?: run {
            // Clearing the field makes the next showLoading build a new dialog.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * 重发文案倒计时
     */
    fun startVerifyCountDown() {
        // Does nothing when the binding or the resend text view is missing. The countdown is
        // passed countDownSeconds minus one, so the default 120 becomes 119.
        binding?.tvResetGetVerify?.let {
            countDown(
                countDownSeconds - 1,
                // 开始倒计时
                CountdownTextUpdater(it, this, 0),
                // 结束倒计时
                ActionLambda(it, this),
                // 下次刷新
                CountdownTextUpdater(it, this, 1),
            )
        }
    }

    /**
     * 托管倒计时逻辑
     * @param time 时长
     * @param start 回调开始
     * @param end 结束回调
     * @param next 下次回调
     */
    fun countDown(
        time: Int = 5, start: (CoroutineScope) -> Unit,
        end: () -> Unit, next: (second: Int) -> Unit
    ) {
        // The countdown job runs in lifecycleScope, so it follows the fragment's lifecycle.
        CoroutineLauncher.launch(
            lifecycleScope, null, 0, CountDownCoroutine(
                time, start, end, next, null
            ), 3, null
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val tabletFlag = CommonUtils2.isTablet(requireContext())
        // Only tablets resize the page on a configuration change.
        if (!tabletFlag) return
        binding?.apply {
            PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "mAreaH:${areaHeight}")
            // With no known area height, sizing waits for a global layout pass of
            // llInputVerifyArea.
            if (areaHeight == 0) {
                llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(
                    AreaLayoutListener(this@PlVerifyInputFrag, this)
                )
            } else applyLayoutHeight()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // missingId always holds the id being looked up, so when a lookup returns null, the
        // exception below names the first view that was not found.
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // 逐个查找子View，缺失时抛出异常
        var missingId = R.id.btnGetSubmit
        run bind@{
            val btnGetSubmit = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.etInputVerify
            val etInputVerify = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@bind
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.llInputArea
            val llInputArea = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llInputVerifyArea
            val llInputVerifyArea = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llVerifyParent
            val llVerifyParent = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            // The inflated root must be a PlHideBordView, or this cast throws. It is passed to the
            // binding twice, in both root positions.
            val rootLayout = view as PlHideBordView
            missingId = R.id.tvPhoneInfo
            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.tvResetGetVerify
            val tvResetGetVerify = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.viewHolder
            val viewHolder = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            binding = PlVerifyInputBinding(
                rootLayout, btnGetSubmit, etInputVerify, ivClose, llInputArea, llInputVerifyArea,
                llVerifyParent, rootLayout, tvPhoneInfo, tvResetGetVerify, tvTitle, viewHolder
            )
            // Returns only when every lookup succeeded. Any early return@bind falls through to the
            // exception.
            return rootLayout
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding?.apply {
            // Detaches the watcher added in onViewCreated before the view goes away.
            etInputVerify.removeTextChangedListener(inputWatcher)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The external page callback hears about the page before any styling is applied.
        PhoneLoginHelper.mPlCallback?.onShow()
        var typed: TypedArray? = null
        try {
            // If the style cannot be read, typed stays null and every styled value below is
            // skipped, so the layout's own values remain.
            typed = requireContext().obtainStyledAttributes(PhoneLoginHelper.mVerifyStyleRes, R.styleable.VerifyPage)
        } catch (e: Exception) {
        }
        binding?.apply {
            /* 关闭键图片 */
            val closeIcon = typed?.getDrawable(R.styleable.VerifyPage_pn_back_icon)
            if (closeIcon != null) ivClose.setImageDrawable(closeIcon)
            /* 标题设置 */
            val title = typed?.getString(R.styleable.VerifyPage_pn_title_name)
            if (!title.isNullOrBlank()) tvTitle.text = title
            val titleColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_title_color)
            if (titleColor != null) tvTitle.setTextColor(titleColor)
            val phoneColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)
            if (phoneColor != null) tvPhoneInfo.setTextColor(phoneColor)
            /* 输入框设置 */
            val hint = typed?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
            if (!hint.isNullOrBlank()) etInputVerify.hint = hint
            val hintColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
            if (hintColor != null) etInputVerify.setHintTextColor(hintColor)
            // When typed exists, getDimension falls back to 14dp in pixels, so the size is always
            // set in that case.
            val inputSize = typed?.getDimension(R.styleable.VerifyPage_pn_input_text_size, CommonUtils.dpToPx(14f).toFloat())
            if (inputSize != null) etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputSize)
            val inputColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
            if (inputColor != null) etInputVerify.setTextColor(inputColor)
            val inputAreaBg = typed?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
            if (inputAreaBg != null) llInputArea.background = inputAreaBg
            /* 重新发送设置 */
            retryTextResId = typed?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_text,
                R.string.str_pl_count_time_reset
            ) ?: R.string.str_pl_count_time_reset
            retryEndTextResId = typed?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_end_text,
                R.string.str_pl_et_phone_code_text
            ) ?: R.string.str_pl_et_phone_code_text
            // The resend view first shows the end text, meaning the text for when no countdown is
            // running.
            tvResetGetVerify.text = getString(retryEndTextResId ?: R.string.str_pl_et_phone_code_text)
            val retrySize = typed?.getDimension(R.styleable.VerifyPage_pn_verify_retry_text_size, CommonUtils.dpToPx(14f).toFloat())
            if (retrySize != null) tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, retrySize)
            val retryColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)
            if (retryColor != null) tvResetGetVerify.setTextColor(retryColor)
            // This must be read before startVerifyCountDown below, which uses countDownSeconds.
            countDownSeconds = typed?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120) ?: 120
            /* 按钮设置 */
            val btnText = typed?.getString(R.styleable.VerifyPage_pn_button_text)
            if (!btnText.isNullOrBlank()) btnGetSubmit.text = btnText
            val btnSize = typed?.getDimension(R.styleable.VerifyPage_pn_button_text_size, CommonUtils.dpToPx(16f).toFloat())
            if (btnSize != null) btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize)
            val btnColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)
            if (btnColor != null) btnGetSubmit.setTextColor(btnColor)
            val btnBgColor = typed?.getDrawable(R.styleable.VerifyPage_pn_button_bg)
            if (btnBgColor != null) btnGetSubmit.background = btnBgColor
            // 重发文案倒计时
            startVerifyCountDown()
            // 输入限制监听
            inputWatcher = InputTextWatcher(this)
            etInputVerify.addTextChangedListener(inputWatcher)
            // Appends CodeInputFilter to the filters already on the view instead of replacing
            // them.
            etInputVerify.filters = etInputVerify.filters + arrayOf(CodeInputFilter())
            // 加密字符串
            val mask = "(\\d{3})\\d{4}(\\d{4})"
            // Masks the middle four digits of an 11-digit number. For example, 12345678901 becomes
            // 123****8901. A phone that does not match the pattern is shown unchanged.
            val phone86 = phone.replace(Regex(mask), "$1****$2")
            /* 手机加密文本样式 */
            val verifyPhoneS = typed?.getResourceId(R.styleable.VerifyPage_pn_title_info_text, R.string.str_pl_code_verify_phone_text)
            // verifyPhoneS is null only when typed is null, so without a style the info text is
            // left as the layout has it. The masked phone gets a literal 86 prefix.
            if (verifyPhoneS != null) tvPhoneInfo.text = getString(verifyPhoneS, "86${phone86}")
            /* 点击事件设置 */
            ivClose.setOnClickListener { onBackClick(it) }
            btnGetSubmit.setOnClickListener { onConfirmClick(it) }
            tvResetGetVerify.setOnClickListener { onGetCodeClick(it) }
        }

        // 键盘高度监听
        applyWindowInsets()

        // On tablets, the same sizing decision as in onConfigurationChanged is made.
        val tabletFlag = CommonUtils2.isTablet(requireContext())
        if (tabletFlag) {
            binding?.apply {
                PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "mAreaH:${areaHeight}")
                if (areaHeight == 0) {
                    llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(
                        AreaLayoutListener(this@PlVerifyInputFrag, this)
                    )
                } else applyLayoutHeight()
            }
        }
        // Recycled only after the last attribute read above.
        typed?.recycle()
    }

    /**
     * 手动调整页面大小
     */
    fun PlVerifyInputBinding.applyLayoutHeight() {
        // Target height of 458dp, and 200dp for viewHolder, used when the screen is taller than
        // that.
        val dHeight = CommonUtils.dpToPx(458f).toInt()
        val viewHolderHeight = CommonUtils.dpToPx(200f).toInt()

        val context: Context = requireActivity()
        val dm = DisplayMetrics()
        (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(dm)
        // 高度
        val totalH = dm.heightPixels
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "totalH:${totalH}")
        // On a screen taller than 458dp, fixed sizes are used. Otherwise llVerifyParent takes
        // areaHeight and viewHolder takes half of it. For example, an areaHeight of 900 gives
        // viewHolder a height of 450.
        if (totalH > dHeight) {
            // 修改高度
            llVerifyParent.layoutParams = llVerifyParent.layoutParams.apply {
                height = dHeight
            }
            viewHolder.layoutParams = viewHolder.layoutParams.apply {
                height = viewHolderHeight
            }
        } else {
            // 修改高度
            llVerifyParent.layoutParams = llVerifyParent.layoutParams.apply {
                height = areaHeight
            }
            viewHolder.layoutParams = viewHolder.layoutParams.apply {
                height = (areaHeight / 2F).toInt()
            }
        }
    }

    private fun applyWindowInsets() {
        val tabletFlag = CommonUtils2.isTablet(requireActivity())
        // Tablets listen for IME insets on the root view. Other devices use the StatusBarUtils
        // window keyboard listener.
        if (tabletFlag) {
            // 使用 ViewCompat 监听 Inset 变化
            binding?.let { bind ->
                ViewCompat.setOnApplyWindowInsetsListener(bind.rootView) { _, insets ->
                    val height = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    } else 0
                    bind.onImeHeightChanged(height)
                    insets
                }
            }
        } else {
            // Any keyboard listener on the window is removed before the new one is added.
            StatusBarUtils.removeKeyboardListener(requireActivity().window)
            StatusBarUtils.addKeyboardListener(requireActivity().window) { height: Int ->
                binding?.onImeHeightChanged(height)
            }
        }
    }

    /**
     * 键盘弹起回调
     */
    private fun PlVerifyInputBinding.onImeHeightChanged(height: Int) {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "height:${height}")
        // The visible height left above the keyboard is the root height minus the keyboard height.
        val rootHeight = rootLayout.height
        // 检测按钮是否被遮挡
        val loc = IntArray(2).also { btnGetSubmit.getLocationInWindow(it) }
        val btnHeight = btnGetSubmit.height
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "rootHeight:${rootHeight} -- btnHeight:$btnHeight")
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "top:${loc[1]}")
        // 如果因为键盘弹出导致推起布局
        if (height > 0) {
            val kHeight = rootHeight - height
            // getLocationInWindow includes the current translation, so subtracting translationY
            // gives the button's untranslated bottom edge. For example, with top 1100, height 100
            // and translation -50, the result is 1250 on every call.
            val btnDistance = btnHeight + loc[1] - llVerifyParent.translationY.toInt()
            PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "kHeight:${kHeight} -- btnDistance:$btnDistance")
            // 如果遮挡
            if (btnDistance > kHeight) {
                // Moves the parent up just enough to show the whole button. For example, with root
                // 2000 and keyboard 800, kHeight is 1200, and a btnDistance of 1250 gives a
                // translation of -50. When the button is not covered, the current translation is
                // left as is.
                llVerifyParent.translationY = -(btnDistance - kHeight).toFloat()
            }
        } else {
            // 恢复原状
            llVerifyParent.translationY = 0F
        }
    }
}

/*
 * Runs a settings screen that shows membership and profile rows, playback options and contact
 * details. initView loads stored preferences into the speed bar and the two switches, sets each
 * row's click handler, and starts collectors for the event bus, the pay SDK's user flow and config
 * updates. Each user emitted by that flow goes to refreshAll, which redraws the membership card
 * and profile rows from UserManager and then fetches contact details into phoneNumber and
 * onlineServiceTime. Every toggle and the speed bar write to SettingsStore first and broadcast the
 * new value after. phoneAuthLogin hands login to PhoneLoginHelper, with SettingLoginHandler
 * receiving the result.
 */
package com.raltevo.simple

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.widget.BubbleSeekBar
import com.tools.pay.LoadingDialog
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class AboutFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The catch returns null, so a failed construction, such as requireContext() with no attached
     * context, is cached as null and never retried; callers see no dialog.
     */
    private val loadingDialog by lazy {
        try {
            LoadingDialog(requireContext())
        } catch (_: Exception) {
            null
        }
    }

    var sourceText: String? = null

    var pendingText: String? = null

    var isPending: Boolean = false

    var needRefresh: Boolean = false

    /** Contact details from the server; null until fetched (the contact dialog then shows defaults). */
    var phoneNumber: String? = null

    var onlineServiceTime: String? = null

    /** Whether the user's subscription renews automatically (renewal management opens only then). */
    val renewalEnabled: Boolean
        get() = UserManager.getLocalUserInfo()?.isRenewal == true

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only the bottom gets padding, equal to the system-bar inset, so the last rows clear the
        // navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(getView() as View) { leftView, insets ->
            leftView.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        binding?.debugLayout?.visibility = View.GONE
        // Defaults to 1.0 until getProgressOnActionUp first saves a value under the same key.
        val speed = SettingsStore.getInstance().getPrefs().getFloat("key_play_speed", 1.0F)
        context?.let { context ->
            binding?.speedSeekBar?.let { m ->
                m.configBuilder?.let {
                    it.min(0.5f)
                    it.max(2.0f)
                    it.progress(speed)
                    it.isFloatType = true
                    it.trackSize = ScreenUtils.dp2px(4)
                    it.thumbRadiusOnDragging = ScreenUtils.dp2px(12)
                    it.thumbRadius = ScreenUtils.dp2px(12)
                    it.isShowSectionMark = true
                    it.trackColor = ContextCompat.getColor(context, R.color.c_0061ff)
                    it.sectionTextColor = it.trackColor
                    val secondaryColor = ContextCompat.getColor(context, R.color.c_d8d8d8)
                    it.secondTrackColor = secondaryColor
                    it.thumbColor = secondaryColor
                    it.thumbTextColor = secondaryColor
                    it.bubbleColor = secondaryColor
                    // This assignment comes after the grey one, so the thumb ends up white while
                    // its text and bubble stay grey.
                    it.thumbColor = ContextCompat.getColor(context, R.color.c_ffffff)
                    // Six sections over the 0.5 to 2.0 range put a mark every 0.25: 0.5, 0.75, 1.0
                    // and so on up to 2.0.
                    it.sectionCount = 6
                    it.isSeekStepSection = true
                    it.isTouchToSeek = true
                    // Copies the builder values onto the seek bar and lays it out again
                    it.build()
                }
            }
        }
        lifecycleScope.launch {
            EventBusCore.getInstance().observe(VipStatusEvent::class.java).collect {
                // The pay-type row follows the support check, while a subscribe-state event
                // redraws only the membership card and leaves the profile rows as they are.
                when (it) {
                    is VipStatusEvent.QueryUserSupportPayTypeEvent -> {
                        binding?.payTypeLayout?.visibility = if (it.isSupport()) View.VISIBLE else View.GONE
                    }

                    is VipStatusEvent.SubscribeStateEvent -> {
                        updateMembershipView(it.isVip())
                    }
                }
            }
        }
        // The card and the profile show the pay SDK's user: the current one on opening, then each
        // new one (a login, a logout, a payment's re-query), for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch {
            UserManager.observerUserFlow { refreshAll(it?.isVip == true) }
        }
        // Auto-play defaults to off and recommendations to on; each switch keeps its on/off state
        // in the view's selected flag.
        val isAutoPlay = SettingsStore.getInstance().getPrefs().getBoolean("key_is_auto_play", false)
        binding?.autoPlaySwitch?.isSelected = isAutoPlay
        binding?.recommendSwitch?.let { it.isSelected = SettingsStore.getInstance().getPrefs().getBoolean("settingRecommendTag", true) }
        binding?.autoPlaySwitch?.let { it.setOnClickListener(autoPlayClickListener) }
        // The debug entry's click (OpenDebugClickListener -> DebugActivity) dropped: the debug screen stays out of the build.
        binding?.vipCenterLayout?.let { it.setOnClickListener(vipCenterClickListener) }
        binding?.profileLayout?.let {
            ClickUtils.setOnSingleClickListener(
                it,
                actionEvent = onProfileClickHandler
            )
        }
        binding?.contactLayout?.let {
            ClickUtils.setOnSingleClickListener(
                it,
                actionEvent = ContactDialogClickListener(this)
            )
        }
        binding?.complaintLayout?.let {
            ClickUtils.setOnSingleClickListener(
                it,
                actionEvent = ComplaintClickListener2(this)
            )
        }
        binding?.languageLayout?.let {
            ClickUtils.setOnSingleClickListener(
                it,
                actionEvent = onLanguageClickHandler
            )
        }
        binding?.speedSeekBar?.setOnProgressChangedListener(onProgressChangedListener)
        binding?.recommendSwitch?.let {
            ClickUtils.setOnSingleClickListener(
                it,
                actionEvent = recommendSettingClickHandler
            )
        }
        binding?.renewalLayout?.let {
            ClickUtils.setOnSingleClickListener(
                it,
                actionEvent = VipRenewalClickListener(this)
            )
        }
        // The language hint shows when the server's LanguageConfig asks for it, and always on
        // debug builds. debounce keeps only the last list of a burst that arrives within half the
        // configured debounce time.
        lifecycleScope.withInLifecycle(this, state = Lifecycle.State.RESUMED) {
            ConfigState.observe(this@AboutFragment).debounce(SettingsStore.getInstance().configDebounceTime / 2).collect { configList ->
                configList.find { it.t1 == LanguageConfig::class }?.let {
                    val languageConfig = (it.t2 as LanguageConfig)
                    binding?.languageHintView?.isVisible = languageConfig.showHint == true || BuildConfigs.TYPE_DEBUG
                }

            }
        }
        lifecycleScope.launch {
            ConfigState.observe(this@AboutFragment).debounce(SettingsStore.getInstance().configDebounceTime / 2).collect { configList ->
                configList.find { it.t1 == LanguageConfig::class }
            }
        }
    }

    /**
     * Each tap flips the selected flag and saves it. In the same apply() it also sets
     * KEY_CHANGE_RECOMMEND_USER to true, whichever way the switch moved.
     */
    private val recommendSettingClickHandler = { view: View ->
        val flag = !view.isSelected
        view.isSelected = flag
        SettingsStore.getInstance().getPrefs().edit().putBoolean("settingRecommendTag", view.isSelected).putBoolean(SPUtilsKey.KEY_CHANGE_RECOMMEND_USER, true).apply()
    }
    private val vipCenterClickListener = View.OnClickListener {
        // "setting_page" is passed as the source that opened the subscribe page.
        VipGate.openSubscribePage(
            it.context, "setting_page",
        )
    }
    /**
     * Only getProgressOnActionUp() saves the speed and broadcasts it. onProgressChanged() and
     * getProgressOnFinally() do nothing.
     */
    private val onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
        override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {}

        override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
            SettingsStore.getInstance().getPrefs().edit().putFloat("key_play_speed", progressFloat).apply()

            // The value is saved before the broadcast, so a receiver that reads key_play_speed
            // from the same preferences already sees it.
            sendMessage(TtsSeekBarChangeEvent(ChangeKey.SPEED_SEEK_CHANGE, progressFloat))
        }

        override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {}
    }
    private val onLanguageClickHandler: (View) -> Unit = {
        it.clickTrackingEvent("language_exchange")
        context?.let {
            LanguageInfoActivity.openLanguageSetting(it, 0, "language_exchange_double_btn")
        }
    }
    private val onProfileClickHandler: (View) -> Unit = {
        it.clickTrackingEvent("personal_data")
        context?.let {
            UserManager.showLoginWithUserState(it) {
                UserManager.startUserSetting(requireActivity())
            }
        }
    }
    /**
     * Fast repeat taps on the same view id are dropped. A tap on an unselected switch stores true,
     * selects the view, posts AutoPlayBean(true) and sends the string "true" through Signal, in
     * that order.
     */
    private val autoPlayClickListener = View.OnClickListener {
        if (DoubleClickUtils.isFastDoubleClick(it.id)) {
            return@OnClickListener
        }
        val isSelected = it.isSelected
        SettingsStore.getInstance().getPrefs().edit().putBoolean("key_is_auto_play", !isSelected).apply()
        it.isSelected = !isSelected
        sendMessage(AutoPlayBean(!isSelected))
        Signal.getInstance().notify(SpConstant.KEY_AUTO_START_RECORD_FOR_FLOAT, (!isSelected).toString())
    }

    val contactUsInfoLimit = ContactUsInfoNetAdapter()
    /**
     * Views update at once. The contact details are fetched afterwards in a coroutine, unless
     * both are known already.
     */
    fun refreshAll(isVip: Boolean) {
        // Closes the loading dialog first if it is still showing, then redraws both card and
        // profile from the same isVip value.
        dismissLoginDialog()
        updateMembershipView(isVip)
        updateUserInfo(isVip)
        lifecycleScope.launch {
            // The fetch runs in the fragment's scope. A null result leaves the earlier phoneNumber
            // and onlineServiceTime unchanged.
            FetchContactUsInfo(this@AboutFragment).fetch()?.let {
                phoneNumber = it.phone
                onlineServiceTime = it.remark
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. Button visibility and the callback are set
     * before startOneKeyLogin, so both are in place when login starts.
     */
    fun phoneAuthLogin() {
        activity?.let { fragmentActivity ->
            val huaweiEnabled = PaySdkManager.isSupportHuaweiPay()
            PhoneLoginHelper.setBottomBtnShow(
                Pair(huaweiEnabled, huaweiEnabled),
                Pair(true, true),
                null,
                Pair(false, false)
            )

            PhoneLoginHelper.setLoginCallBack(SettingLoginHandler(this))
            PhoneLoginHelper.startOneKeyLogin(fragmentActivity)
        }
    }

    fun getLoginDialog(): LoadingDialog? {
        return loadingDialog
    }

    fun dismissLoginDialog() {
        // A null dialog (construction failed) or one not showing leaves nothing to do.
        if (getLoginDialog()?.isShowing == true) {
            getLoginDialog()?.dismiss()
        }
    }

    var autoPlayEnabled: Boolean = false

    fun updateUserInfo(isVip: Boolean) {
        // The avatar, nickname and status all come from the locally stored user, not from the
        // isVip argument alone.
        val userInfo: UserInfo? = UserManager.getLocalUserInfo()
        logd("userInfo: $userInfo, expiredTime: ${UserManager.vipExpireTimeTimestamp()}", tag = "setting")

        binding?.avatarImage?.let { avatarImage ->
            avatarImage.setImageToUi(userInfo?.avatar ?: R.drawable.icon_ts_person, R.drawable.icon_ts_person)
        }
        binding?.nicknameText?.text = userInfo?.nickName ?: getString(R.string.sign_in_or_sign_up)

        // With a user, a blank nickname falls back to name. The status row shows "bind phone" when
        // openId is empty, hides for a VIP, and shows the renewal text otherwise.
        if (userInfo != null) {
            if (userInfo.nickName.isBlank()) {
                binding?.nicknameText?.text = userInfo.name
            }
            binding?.accountStatusText?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(userInfo.openId)) {
                val bindPhoneTextResId = R.string.bind_phone
                binding?.accountStatusText?.text = getString(bindPhoneTextResId)
            } else if (isVip) {
                binding?.accountStatusText?.visibility = View.GONE
            } else {
                binding?.accountStatusText?.text = getString(R.string.vip_renewal)
            }

        } else {
            // With no user, the status text becomes "bind phone" but its visibility is not changed
            // here.
            val bindPhoneTextResId = R.string.bind_phone
            binding?.accountStatusText?.text = getString(bindPhoneTextResId)
        }
    }

    fun updateMembershipView(isVip: Boolean) {
        logd("updateMembershipView isVip: $isVip", tag = "setting")
        binding?.vipCenterLayout?.visibility = View.VISIBLE
        if (isVip) {
            binding?.vipBadgeImage?.visibility = View.VISIBLE
            // -1 means a permanent membership with no end date. A positive value is a timestamp
            // shown as yyyy-MM-dd. Zero or any other negative value leaves the title and
            // description as they were.
            val subscribeExpiredTime: Long = UserManager.vipExpireTimeTimestamp()

            if (subscribeExpiredTime == -1L) {
                binding?.vipTitleText?.text = getString(R.string.permanent_vip)
                binding?.vipDescText?.visibility = View.GONE
            } else if (subscribeExpiredTime > 0) {
                binding?.vipTitleText?.text = getString(R.string.being_vip)
                binding?.vipDescText?.visibility = View.VISIBLE
                binding?.vipDescText?.text = getString(R.string.subscribe_expired_time, DateFormatUtils.format("yyyy-MM-dd", subscribeExpiredTime))
            }
            binding?.vipButtonText?.text = getString(R.string.vip_member)
        } else {
            // For a non-member, the description text is replaced but its visibility is not set, so
            // it keeps whatever an earlier VIP redraw left.
            binding?.vipBadgeImage?.visibility = View.GONE

            binding?.vipButtonText?.text = getString(R.string.upgrade_vip)
            binding?.vipTitleText?.text = getString(R.string.unlimited_realtime_conversation)
            binding?.vipDescText?.text = getString(R.string.unlimited_language)

        }
    }
}

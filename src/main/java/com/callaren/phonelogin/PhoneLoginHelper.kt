/*
 * Holds process-wide settings for phone-number login and drives the one-key login page of the
 * gateway auth SDK. init must run first: it stores the application, login, key and protocol
 * parameters, builds the Retrofit client, and creates the shared PhoneNumberAuthHelper in
 * LoginState. The setter methods write style resources, bottom-button pairs and callbacks into
 * fields of this singleton, and later calls read those fields. startOneKeyLogin builds a
 * OneKeyLoginState from those fields, registers an XML layout and an AuthUIConfig, attaches the
 * auth listener, and requests a login token. closeLoginPage asks the SDK to quit the page and then
 * notifies every registered listener.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.annotation.StyleRes

import com.google.gson.Gson
import com.callaren.phonelogin.data.Bean
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.raltevo.simple.ActivityLifecycleTracker
import com.raltevo.simple.BaseLoginHandler
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.HttpLogger
import com.raltevo.simple.KeyParams
import com.raltevo.simple.LayoutCallback
import com.raltevo.simple.ListenerRegistry
import com.raltevo.simple.LoadDialogCallback
import com.raltevo.simple.LoggingInterceptor
import com.raltevo.simple.LoginAuthListener
import com.raltevo.simple.LoginParams
import com.raltevo.simple.LoginState
import com.raltevo.simple.OneKeyLoginState
import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.ProtocolParams
import com.raltevo.simple.RequestInterceptor
import com.raltevo.simple.ServerAddress
import com.raltevo.simple.TelemetryRequest
import com.raltevo.simple.UiLayoutConfig
import com.raltevo.simple.StringResolver

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Description: 手机号获取类
 */

object PhoneLoginHelper : Bean {
    /**
     * Tag passed to PhoneLoginHelper2.logDebug by init and startOneKeyLogin.
     */
    const val TAG = "PhoneLoginHelper"

    /**
     * Declared lateinit and set only by init, so reading it earlier throws
     * UninitializedPropertyAccessException. startOneKeyLogin reads it for display density, so init
     * must run first.
     */
    internal lateinit var application: Application
    internal lateinit var params: LoginParams
    internal var mPlCallback: BaseLoginHandler? = null
    /**
     * Recreated on every init call and used only there to build the OkHttp client handed to
     * Retrofit.
     */
    private lateinit var myOkhttpBuilder: OkHttpClient.Builder
    /**
     * init passes this flag to the SDK reporter's setLoggerEnable.
     */
    internal var isLogPrint = false
    /**
     * Built only while null, so a second init call keeps the first client and base URL even if the
     * sandbox flag changes.
     */
    internal var mRetrofit: Retrofit? = null
    /**
     * Replaced by setProtocolParams. startOneKeyLogin reads its user and privacy URLs when it
     * builds the page, so later changes do not affect a page that is already configured.
     */
    internal lateinit var mProtocolParams: ProtocolParams
    /**
     * The sandbox flag selects the Retrofit base URL, and authSdkInfo is handed to the auth SDK in
     * init.
     */
    internal lateinit var mKeyParams: KeyParams
    /**
     * Stays null until setOwnLoadingDialog is called.
     */
    internal var mLoadDialogCallback: LoadDialogCallback? = null

    // 设置SMS页面样式
    internal var mPhoneStyleRes = R.style.phonePageStyle
    /**
     * These defaults are overwritten only by setSmsUiStyle.
     */
    internal var mConfirmDialogStyleRes = R.style.PnDialogStyle
    internal var mVerifyStyleRes = R.style.VerifyPageStyle
    // 一键登录设置参数
    internal var mLoginPageRes = R.style.LoginPageStyle
    /**
     * Defaults that setLoginPageStyle overwrites.
     */
    internal var mLoginWarnDialogRes = R.style.LoginWarnDialogStyle

    var oneKeyPrivacyState = false // 一键登录隐私协议勾选状态
    var smsPrivacyState = false // 短信登录隐私协议勾选状态
        /**
         * This restricted setter applies only to smsPrivacyState. oneKeyPrivacyState on the line
         * above stays writable from any caller.
         */
        internal set
    /**
     * startOneKeyLogin copies only the first element of each of these pairs into the
     * OneKeyLoginState show flags. The second element is not read in this object.
     */
    internal var mHuaweiBtnPair = Pair(false, false) // 一键登录HUAWEI按钮显示
    internal var mAliBtnPair = Pair(false, false) // 一键登录ALI按钮显示
    internal var mWeiXinBtnPair = Pair(false, false) // 一键登录微信按钮显示
    internal var mHonorBtnPair = Pair(false, false) // 一键登录荣耀按钮显示
    /**
     * Copied into OneKeyLoginState.showPrivateDialog each time startOneKeyLogin runs.
     */
    internal var mShowPrivateDialogForHuawei = false // 是否要在华为登录时弹出隐私协议
    // 是否不显示短信登录
    internal var mNoSmsLogin = false

    /**
     * Read-only view of mPlCallback. It is null until setLoginCallBack is called.
     */
    val plCallback: BaseLoginHandler?
        get() = mPlCallback

    /**
     * Reads and writes mNoSmsLogin directly, with no other side effect.
     */
    var showNoSmsLogin: Boolean
        get() = mNoSmsLogin
        set(value) {
            mNoSmsLogin = value
        }

    /**
     * Returns null when no reference has been stored or when the referenced Activity has already
     * been garbage collected.
     */
    fun getTopActivity(): Activity? {
        topActivity?.let { weakReference ->
            weakReference.get()?.let { return it }
        }
        return null
    }
    /**
     * Held weakly so this singleton does not keep a finished Activity alive.
     */
    internal var topActivity: WeakReference<Activity>? = null

    /**
     * 加速一键登录
     */
    fun accelerateOneKeyLogin() {
        // Passes true straight to LoginState.accelerateOneKeyLogin.
        LoginState.accelerateOneKeyLogin(true)
    }

    /**
     * 关闭登录界面
     */
    fun closeLoginPage(){
        // If startOneKeyLogin has not run, oneKeyLoginState is null and the quit call is skipped.
        // The listeners below are still notified either way.
        LoginState.oneKeyLoginState?.authHelper?.quitLoginPage()
        // Runs after the quit request, calling onListener on each listener in the registry's
        // iteration order.
        ListenerRegistry.listeners.forEach {
            it.onListener()
        }
    }

    /**
     * init SDK
     *
     * @param app         [Application]
     * @param params      初始化参数[LoginParams]
     * @param logPrint    是否打印日志
     */
    fun init(
        app: Application,
        params: LoginParams,
        logPrint: Boolean,
        keyParams: KeyParams,
        protocolParams: ProtocolParams
    ) {
        // The fields are stored before anything below reads them. The Retrofit base URL depends on
        // mKeyParams, and the helper setup depends on application.
        application = app
        this.params = params
        this.isLogPrint = logPrint
        mKeyParams = keyParams
        mProtocolParams = protocolParams
        // Sets a 30-second connect, read and write timeout. Interceptors run in the order they are
        // added, so the logging interceptor sees each request after RequestInterceptor has handled
        // it.
        myOkhttpBuilder = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(RequestInterceptor())
            // Both interceptors are registered with addInterceptor, so they are application
            // interceptors, not network interceptors.
            PhoneLoginHelper2.logDebug(TAG, "addNetworkInterceptor")
            addInterceptor(LoggingInterceptor(HttpLogger(1)))
        }
        // Guarded so that repeated init calls do not replace an existing client.
        if (mRetrofit == null) {
            mRetrofit = Retrofit.Builder()
                .baseUrl(ServerAddress.of(
                    if (mKeyParams.sandbox) {
                        "https://sandbox.example/"
                    } else "https://service.example/"
                ))
                .client(myOkhttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(Gson().newBuilder().create()))
                .build()
        }
        // Copied into LoginState.logined only after the auth helper has been set up.
        val enableAuth = params.isLogined
        val authSdkInfo: String = mKeyParams.authSdkInfo
        // Must be assigned before getInstance, because the helper receives this listener as its
        // token result listener.
        LoginState.tokenListener = HttpLogger(2)
        // 一键登录 & 短信登录
        LoginState.authHelper = PhoneNumberAuthHelper.getInstance(application, LoginState.tokenListener)
        // Safe calls make these steps no-ops if getInstance returned null.
        LoginState.authHelper?.reporter?.setLoggerEnable(isLogPrint)
        LoginState.authHelper?.setAuthSDKInfo(authSdkInfo)
        // Starts the environment check for the login service. The SDK reports the outcome to the
        // token listener passed to getInstance.
        LoginState.authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        LoginState.logined = enableAuth
        // Each init call registers a new tracker, so calling init twice leaves two lifecycle
        // trackers registered.
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

    }

    /**
     * 设置底部一键登录按钮显示，默认是都不显示
     *
     * @param huaweiBtnShowPair
     * @param aliBtnShowPair
     * @param weixinBtnShowPair
     * @param honorBtnPair
     */
    fun setBottomBtnShow(
        huaweiBtnShowPair: Pair<Boolean, Boolean>,
        aliBtnShowPair: Pair<Boolean, Boolean> = Pair(false, false),
        weixinBtnShowPair: Pair<Boolean, Boolean>? = Pair(false, false),
        honorBtnPair: Pair<Boolean, Boolean> = Pair(false, false)
    ) {
        // Values are only stored here. startOneKeyLogin copies them when it runs, so call this
        // before starting the login page.
        this@PhoneLoginHelper.mHuaweiBtnPair = huaweiBtnShowPair
        this@PhoneLoginHelper.mAliBtnPair = aliBtnShowPair
        // A null WeChat pair becomes (false, false), so passing null hides that button.
        this@PhoneLoginHelper.mWeiXinBtnPair = weixinBtnShowPair ?: Pair(false, false)
        this@PhoneLoginHelper.mHonorBtnPair = honorBtnPair
    }

    /**
     * Set login callback.
     */
    fun setLoginCallBack(callback: BaseLoginHandler) {
        // Replaces any previously set callback. plCallback exposes it for reading.
        this@PhoneLoginHelper.mPlCallback = callback
    }

    /**
     * 外部设置一键登录界面布局（不设置则是默认的布局样式）
     *
     * @param styleRes 样式
     */
    fun setOneKeyUiLayout(@StyleRes styleRes: Int) {
        // Wraps the style in a UiLayoutConfig and stores it globally in LoginState.themeConfig.
        LoginState.themeConfig = UiLayoutConfig(styleRes)
    }

    /**
     * 外部设置加载框
     */
    fun setOwnLoadingDialog(callback: LoadDialogCallback) {
        // Replaces any loading dialog callback that was set before.
        mLoadDialogCallback = callback
    }

    /**
     * 设置隐私协议参数
     */
    fun setProtocolParams(protocolParams: ProtocolParams) {
        // Overrides the protocol params given to init. The new URLs take effect at the next
        // startOneKeyLogin.
        mProtocolParams = protocolParams
    }

    /**
     * 设置华为登录时是否弹出隐私协议
     */
    fun setShowPrivateDialogForHuawei(showPrivateDialog: Boolean) {
        // Read only when startOneKeyLogin builds a new OneKeyLoginState.
        mShowPrivateDialogForHuawei = showPrivateDialog
    }

    /**
     * 设置SMS页面样式
     *
     * @param phoneStyleRes         第一页的样式
     * @param confirmDialogStyleRes 确认dialog的样式
     * @param verifyStyleRes        验证码页面样式
     */
    @JvmOverloads
    fun setSmsUiStyle(
        @StyleRes phoneStyleRes: Int = R.style.phonePageStyle,
        @StyleRes confirmDialogStyleRes: Int = R.style.PnDialogStyle,
        @StyleRes verifyStyleRes: Int = R.style.VerifyPageStyle
    ) {
        // Stored only. JvmOverloads lets Java callers omit trailing arguments, which then fall
        // back to the default styles.
        this@PhoneLoginHelper.mPhoneStyleRes = phoneStyleRes
        this@PhoneLoginHelper.mConfirmDialogStyleRes = confirmDialogStyleRes
        this@PhoneLoginHelper.mVerifyStyleRes = verifyStyleRes
    }

    /**
     * 设置一键登录界面样式
     *
     * @param loginPageRes 样式
     */
    @JvmOverloads
    fun setLoginPageStyle(@StyleRes loginPageRes: Int = R.style.LoginPageStyle, @StyleRes loginWarnDialogRes: Int = R.style.LoginWarnDialogStyle) {
        // Stored only. Each argument falls back to the default style when omitted.
        this@PhoneLoginHelper.mLoginPageRes = loginPageRes
        this@PhoneLoginHelper.mLoginWarnDialogRes = loginWarnDialogRes
    }

    /**
     * 开始用户登录
     *
     * @param activity 设置登录页面的 activity
     */
    fun startOneKeyLogin(activity: Activity) {
        // Each call replaces the previous OneKeyLoginState. The !! throws NullPointerException if
        // init has not created the auth helper.
        LoginState.oneKeyLoginState = OneKeyLoginState(activity, LoginState.authHelper!!).apply {
            huaweiBtnShow = mHuaweiBtnPair.first
            aliBtnShow = mAliBtnPair.first
            weixinBtnShow = mWeiXinBtnPair.first
            honorBtnShow = mHonorBtnPair.first
            showPrivateDialog = mShowPrivateDialogForHuawei
        }
        // 配置授权页
        val oneKeyLoginState = LoginState.oneKeyLoginState!!
        // The UI click listener is built around the new state, so it acts on this login session.
        oneKeyLoginState.authHelper.setUIClickListener(TelemetryRequest(oneKeyLoginState))
        // All four kinds of registered layout and view configs are cleared first, so repeated
        // calls do not stack earlier configurations on top of the new one.
        oneKeyLoginState.authHelper.removeAuthRegisterXmlConfig()
        oneKeyLoginState.authHelper.removeAuthRegisterViewConfig()
        oneKeyLoginState.authHelper.removePrivacyAuthRegisterViewConfig()
        oneKeyLoginState.authHelper.removePrivacyRegisterXmlConfig()

        // 设置授权页横竖屏
        val screenOrientation =
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_BEHIND
        // screenHeight is converted to dp below. For example, 2400 px at density 3.0 gives 800.
        val screenHeight = CommonUtils.getScreenHeight(LoginState.oneKeyLoginState!!.activity)
        val density: Float = application.resources.displayMetrics.density

        val defaultDisplay: Display?
        val display = LoginState.oneKeyLoginState?.activity
        // On API 30 (R) and later the Activity's own display is used. Older versions fall back to
        // WindowManager.defaultDisplay.
        defaultDisplay = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            display?.display
        } else {
            val windowManager =
                display?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            windowManager?.defaultDisplay
        }
        defaultDisplay?.getMetrics(DisplayMetrics())
        val realScreenHeight = screenHeight / density

        LoginState.oneKeyLoginState!!.activity.windowManager
            .defaultDisplay.rotation

        // screenOrientation is SCREEN_ORIENTATION_BEHIND only when SDK_INT equals
        // Build.VERSION_CODES.O (API 26). Every other level gets SENSOR_PORTRAIT, and the chosen
        // value is passed to setScreenOrientation below.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            oneKeyLoginState.activity.requestedOrientation
        }
        // Inflates the custom one-key layout, and LayoutCallback binds its views to this login
        // state.
        oneKeyLoginState.authHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.pl_layouyt_onekey_login_new,
                    LayoutCallback(oneKeyLoginState)
                )
                .build()
        )
        // Each protocol label becomes left symbol + protocol name + right symbol. The same symbols
        // are passed as the vendor privacy prefix and suffix, so the operator agreement is wrapped
        // the same way.
        val protocolSymbolLeft = StringResolver.getString2(R.string.str_pl_left_protocol_symbol)
        val protocolSymbolRight = StringResolver.getString2(R.string.str_pl_right_protocol_symbol)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // color field in config must hold a valid color string such as #RRGGBB before this page is
        // built. The page is shown as a bottom dialog 458 high, and a secondary privacy alert is
        // enabled with auto-login after it is accepted.
        oneKeyLoginState.authHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPrivacyOffsetY(110) // 设置隐私栏 相对于屏幕底部的偏移
                .setAppPrivacyOne(
                    "$protocolSymbolLeft${LoginState.oneKeyLoginState?.config?.userProtocolName}$protocolSymbolRight",
                    mProtocolParams.userProtocolUrl
                )
                .setAppPrivacyTwo(
                    "$protocolSymbolLeft${LoginState.oneKeyLoginState?.config?.privacyProtocolName}$protocolSymbolRight",
                    mProtocolParams.privacyProtocolUrl
                )
                .setAppPrivacyColor(
                    Color.parseColor(LoginState.oneKeyLoginState?.config?.protocolContentColor),
                    Color.parseColor(LoginState.oneKeyLoginState?.config?.protocolColor)
                )
                .setLogBtnToastHidden(true)
                .setPrivacyMargin(16)
                .setUncheckedImgPath(LoginState.oneKeyLoginState?.config?.unselectIconPath)
                .setCheckedImgPath(LoginState.oneKeyLoginState?.config?.selectedIconPath)
                .setBottomNavColor(Color.WHITE)
                .setStatusBarColor(Color.TRANSPARENT)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setLogoHidden(true)
                .setNumFieldOffsetY(18) // number 相对于标题栏中心点的垂直偏移
                .setNumberSizeDp(30)
                .setNumberColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.phoneNumberColor)) // 设置number的字体颜色
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setSloganOffsetY(62)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.authColor)) // 设置标语字体颜色
                .setSwitchAccHidden(true) // 设置授权页的切换账号按钮
                .setLogBtnOffsetY(160)  // 设置登录按钮相对于标题栏中心点的垂直偏移
                .setLogBtnHeight(52)
                .setLogBtnMarginLeftAndRight(16)
                .setLogBtnTextSizeDp(16)
                .setLogBtnText(LoginState.oneKeyLoginState?.config?.loginBtnText) // 设置登录按钮的文字
                .setLogBtnTextColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.loginBtnTextColor))
                .setLogBtnBackgroundPath(LoginState.oneKeyLoginState?.config?.loginBtnBackgroundPath)
                .setLightColor(true)
                .setPageBackgroundPath("dialog_one_key_page_background")
                .setAuthPageActIn("in_activity", "out_activity") // 设置 RootView 区域的进出动画
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix(protocolSymbolLeft)  // 隐私栏协议约定前置符号
                .setVendorPrivacySuffix(protocolSymbolRight) // 隐私栏协议约定后置符号
                // 设置授权页窗口对话框样式
                .setDialogHeight(458)
                .setDialogBottom(true)
                .setScreenOrientation(screenOrientation)
                // 设置二次弹窗特性
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertWidth(290)
                .setPrivacyAlertHeight(192)
                .setPrivacyAlertCornerRadiusArray(
                    intArrayOf(
                        8,
                        8,
                        8,
                        8
                    )
                ) // 设置二次弹窗圆角
                .setPrivacyAlertMaskAlpha(0.65f)
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertTitleContent(LoginState.oneKeyLoginState?.config?.secondDialogTitleText)
                .setPrivacyAlertTitleColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.secondDialogTitleColor))
                .setPrivacyAlertTitleOffsetY(26)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.protocolColor))
                .setPrivacyAlertContentBaseColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.secondDialogContentColor))
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(14) // 设置二次弹窗隐私协议上下方间距
                .setPrivacyAlertCloseBtnShow(true)
                .setPrivacyAlertCloseImagPath("ic_pl_one_key_login_close")
                .setPrivacyAlertBtnTextColor(Color.parseColor(LoginState.oneKeyLoginState?.config?.secondDialogDoneTextColor))
                .setPrivacyAlertBtnBackgroundImgPath(LoginState.oneKeyLoginState?.config?.secondDialogDoneBackgroundPath)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnWidth(112)
                .setPrivacyAlertBtnHeigth(46)
                .setPrivacyAlertBtnHorizontalMargin(CommonUtils.dpToPx(20f).toInt())
                .setPrivacyAlertBtnGrivaty(intArrayOf(RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL))
                .setPrivacyAlertBtnContent(LoginState.oneKeyLoginState?.config?.secondDialogDoneText) // 设置二次弹窗登录按钮文字
                .setPrivacyAlertEntryAnimation("in_activity") // 设置二次弹窗移动动画
                .setPrivacyAlertExitAnimation("out_activity") // 设置二次弹窗移除动画
                .create()
        )

        // Set before the token request so that the result of getLoginToken reaches a listener
        // bound to this activity.
        LoginState.authHelper?.setAuthListener(LoginAuthListener(activity))

        // Reset to false right before a new token request starts.
        LoginState.loginInProgress = false
        PhoneLoginHelper2.logDebug(TAG, "mPhoneNumberAuthHelper getLoginToken")
        // The second argument is the token request timeout in milliseconds, here 5000, or 5
        // seconds.
        LoginState.authHelper?.getLoginToken(activity, 5000) //设置超时时间
    }
}

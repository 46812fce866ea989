/*
 * Acts as the single entry point for payments, login and account queries, dispatching to
 * per-channel IPlatform objects kept in PlatformRegistry. init must run first: it stores the
 * application context and config, then scans manifest meta-data for entries whose value is
 * "PAY_PLATFORM" and registers each such object under its payChannel. pay and login look up that
 * registry and report failure when a channel has no platform. The suspend queries delegate to
 * Request or PayService. User-facing state reads PayService.userState first and falls back to
 * PreferenceStore when it holds no user.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.User
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayRequest
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.utils.Logger
import com.tools.pay.utils.PayUtils
import kotlinx.coroutines.flow.StateFlow

/**
 * The object keeps an application Context and a LoadingDialog in static fields, so the lint
 * warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {
    /**
     * One shared dialog, built from the activity passed to the first showLoading after a hide;
     * hideLoading dismisses it and resets it to null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 未知，should not used
     * */
    const val PAY_CHANNEL_NONE = -1

    /**
     * 微信
     */
    const val PAY_CHANNEL_WX = 0

    /**
     * 支付宝 app
     */
    const val PAY_CHANNEL_ALI = 1

    /**
     * 华为支付 app
     */
    const val PAY_CHANNEL_HUAWEI = 5

    /**
     * 荣耀支付 app
     */
    const val PAY_CHANNEL_HONOR = 7

    /**
     * 小米支付 app
     */
    const val PAY_CHANNEL_XIAOMI = 8

    /**
     * 易支付
     */
    const val PAY_CHANNEL_EASY_PAY = 10

    /**
     * 抖音小程序支付
     */
    const val PAY_CHANNEL_DOU_GONG_PAY = 12

    /**
     * 运营商支付
     */
    const val PAY_CHANNEL_MOBILE = 14

    /**
     * 支付结果-成功
     */
    const val PAY_RESULT_SUCCESS = 0

    /**
     * 支付结果-其它错误
     */
    const val PAY_RESULT_OTHER_ERROR = -1

    /**
     * 支付结果-取消
     */
    const val PAY_RESULT_USER_CANCEL = -2

    /**
     * 支付结果-订单错误
     */
    const val PAY_RESULT_ORDER_ERROR = -3

    /**
     * 支付结果-未安装
     */
    const val PAY_RESULT_NOT_INSTALL = -10


    /**
     * 支付结果-未签约
     */
    const val PAY_RESULT_NOT_SIGN = -4

    /**
     * 支付结果-参数错
     */
    const val PAY_RESULT_PARAM_ERROR = -99

    /**
     * 请求码，用于启动支付app，并接受返回结果
     * */
    const val REQUEST_CODE_PURCHASE = 61001
    const val REQUEST_CODE_LOGIN = 61002

    const val PAGE_USER_AGREEMENT = "user_agreement"
    const val PAGE_PRIVACY = "privacy"

    /**
     * 单次
     */
    const val SKU_TYPE_DISPOSABLE = 1

    /**
     * 订阅
     */
    const val SKU_TYPE_SUBSCRIBE = 2

    /**
     * 消耗型
     */
    const val SKU_TYPE_CONSUME = 3

    /**
     * 仅签约
     */
    const val SIGN_TYPE_SIGN_ONLY = 0

    /**
     * 签约&支付
     */
    const val SIGN_TYPE_PAY = 1


    /**
     * 取消续订（取消周期内，下个扣费周期的订阅）
     */
    const val REFUND_OPTION_UNSUBSCRIBE_ONLY: Int = 1

    /**
     * 仅退款
     */
    const val REFUND_OPTION_REFUND_ONLY: Int = 2

    /**
     * 取消续订+退款
     */
    const val REFUND_OPTION_UNSUBSCRIBE_REFUND_BOTH: Int = 3


    /**
     * Prefers the live user's id and uses the persisted PreferenceStore.userId when the flow holds
     * no user or that user's id is null.
     */
    val userId: String?
        get() = userFlow.value?.id ?: PreferenceStore.userId

    /**
     * 当这个值为空时，使用设备号充当 paymentUserId
     * */
    val paymentUserId: String
        get() = userId ?: deviceToken

    /**
     * Not cached here; each read calls PayService.getDeviceId again.
     */
    val deviceToken: String
        get() = PayService.getDeviceId()

    val userFlow: StateFlow<User?> = PayService.userState

    fun pay(
        activity: Activity?,
        sku: Sku,
        extParams: Map<String, Any>? = null,
        simPay: String? = null,
        onComplete: ((Sku) -> Unit)? = null,
        onError: ((Sku, channel: Int, msg: String) -> Unit)? = null
    ) {
        Logger.d("pay $sku")
        val channel = sku.payChannel
        // Unregistered channel: the failure is reported with PAY_CHANNEL_NONE rather than the
        // SKU's channel, and reading context throws if neither init nor initContext has run.
        val platform = PlatformRegistry.platforms[channel] ?: run {
            Logger.d("not support pay channel ${sku.payChannel}")
            onPayFailed(
                activity,
                sku,
                PAY_CHANNEL_NONE,
                context.getString(R.string.pay_sdk_not_support),
                onError
            )
            return
        }
        // Loading is shown only once a platform is found, so the unsupported-channel path never
        // leaves a dialog open.
        showLoading(activity)

        platform.pay(
            PayRequest(activity, sku, extParams, simPay),
            PayResultCallback(activity, onComplete, sku, onError)
        )
    }


    fun init(context: Context, payConfig: PayConfig, listener: InitListener? = null) {
        // The application context is stored first, because later code such as onPayFailed and
        // login reads PaySdk.context.
        this.context = context.applicationContext
        Logger.enable = payConfig.logEnable
        _payConfig = payConfig

        try {
            // GET_META_DATA is required, or metaData comes back without the manifest entries.
            val packageInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            packageInfo.metaData?.apply {
                keySet().forEach {
                    val obj = get(it)
                    // By convention the meta-data key is a class name and its value is the marker
                    // "PAY_PLATFORM"; the class must expose a static INSTANCE field, as a Kotlin
                    // object does.
                    if ("PAY_PLATFORM" == obj) {
                        // Each entry is wrapped on its own, so a missing class or a failing init
                        // only skips that platform.
                        runCatching {
                            val instance = Class.forName(it).getField("INSTANCE").get(null)
                            if (instance is IPlatform) {
                                instance.init(context)
                                // Keyed by the platform's own payChannel; a later entry with the
                                // same channel replaces the earlier one.
                                PlatformRegistry.platforms[instance.payChannel] = instance
                            }

                        }.onFailure {
                            it.printStackTrace()
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("register platforms ${PlatformRegistry.platforms}")

        // PayService.init, and with it the listener handoff, runs only when SdkAvailability.check
        // passes; otherwise listener is not passed on here.
        if (SdkAvailability.check(context))
            PayService.init(listener)

        // Push setup happens only when the config carries a pushConfig.
        payConfig.pushConfig?.apply {
            PayPush.init(
                context,
                this.appKey,
                messageSecret,
                pushMessageHandler
            )
        }
    }

    /**
     * Only clears the first-open flag; no user data is stored here.
     */
    fun onLoginSuccess() {
        PreferenceStore.isFirstOpen = false
    }

    /**
     * Same registry lookup as pay; a missing platform yields PAY_RESULT_PARAM_ERROR with an empty
     * second argument.
     */
    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        val platform = PlatformRegistry.platforms[payChannel]
        if (platform == null) {
            Logger.d("not support login, payChannel=$payChannel")
            listener?.onError(
                PAY_RESULT_PARAM_ERROR,
                "",
                context.getString(R.string.pay_sdk_not_support_login)
            )
            return
        }
        platform.login(request, listener)
    }

    fun loginAlipay(activity: Activity, listener: LoginListener?) {
        login(LoginRequest(activity), PAY_CHANNEL_ALI, listener)
    }

    fun loginWeChat(wxAppId: String, listener: LoginListener?) {
        login(LoginRequest(data = wxAppId), PAY_CHANNEL_WX, listener)
    }

    /**
     * Calls AlipayPlatform directly rather than through PlatformRegistry.
     */
    fun getAlipayAuthCode(activity: Activity, listener: AuthCodeListener?) {
        AlipayPlatform.requestAuthCode(LoginRequest(activity), listener)
    }

    fun getWeChatAuthCode(wxAppId: String, listener: AuthCodeListener?) {
        WxPlatform.requestAuthCode(wxAppId, listener)
    }

    /**
     * @param payChannels 展示的订阅信息对应的支付渠道
     * */
    fun openSubscribeInfoPage(context: Context, payChannels: IntArray = intArrayOf(PAY_CHANNEL_ALI)) {
        // The channel list travels to SubInfoActivity as an IntArray extra named "channels".
        val intent = Intent(context, SubInfoActivity::class.java).apply {
            putExtra("channels", payChannels)
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Device-vendor channels come first when supported, then Alipay and WeChat are always
     * appended; on a device where only Huawei pay is supported the array is [5, 1, 0].
     */
    fun openSubscribeInfoPage(activity: Activity) {
        val channels = mutableListOf<Int>()
        if (PayUtils.isSupportHuaweiPay()) {
            channels.add(PAY_CHANNEL_HUAWEI)
        }
        if (PayUtils.isSupportHonorPay()) {
            channels.add(PAY_CHANNEL_HONOR)
        }
        if (PayUtils.isSupportXiaomiPay()) {
            channels.add(PAY_CHANNEL_XIAOMI)
        }
        channels.add(PAY_CHANNEL_ALI)
        channels.add(PAY_CHANNEL_WX)
        openSubscribeInfoPage(activity, channels.toIntArray())
    }

    fun openSubscribeRecordPage(context: Context) {
        SubRecordActivity.start(context)
    }

    fun openAlipaySettingPage() {
        // Any failure, such as no app handling the URI, is swallowed; NEW_TASK is needed because
        // the application context starts the activity.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Channels without a name here, including PAY_CHANNEL_MOBILE and PAY_CHANNEL_NONE, map to an
     * empty string.
     */
    fun getPayChannelAppName(channel: Int): String = when (channel) {
        PAY_CHANNEL_ALI -> context.getString(R.string.pay_sdk_alipay_app)
        PAY_CHANNEL_WX -> context.getString(R.string.pay_sdk_wx_app)
        PAY_CHANNEL_EASY_PAY -> context.getString(R.string.pay_sdk_easy_pay)
        PAY_CHANNEL_HUAWEI -> context.getString(R.string.pay_sdk_huawei_pay)
        PAY_CHANNEL_HONOR -> context.getString(R.string.pay_sdk_honor_pay)
        PAY_CHANNEL_XIAOMI -> context.getString(R.string.pay_sdk_xiaomi_pay)
        PAY_CHANNEL_DOU_GONG_PAY -> context.getString(R.string.pay_sdk_dou_gong_pay)
        else -> ""
    }

    fun isAppInstalled(payChannel: Int): Boolean {
        val pkgName = when (payChannel) {
            PAY_CHANNEL_WX -> ""
            PAY_CHANNEL_ALI -> "" // 不要判断是否安装了支付宝
            PAY_CHANNEL_HUAWEI -> ""
            PAY_CHANNEL_HONOR -> ""
            else -> ""
        }
        if (pkgName.isEmpty()) {
            return false
        }

        return AppInfo.isInstalled(context, pkgName)
    }

    /**
     * Before init this returns a new default PayConfig on every read, so settings made on it are
     * not kept.
     */
    val payConfig: PayConfig get() = _payConfig ?: PayConfig()

    /**
     * 登出
     */
    suspend fun logout() = PayService.checkLoginState()

    /**
     * 查询用户有效订阅数据
     */
    suspend fun querySubscribeInfo(payChannel: Int? = null) =
        Request.getSubscribeInfo(payChannel)

    /**
     * 查询订单支付状态
     */
    suspend fun queryPayOrderStatus(orderId: String?) = Request.getPayOrderStatus(orderId)

    suspend fun querySkus(filter: String? = null, forceReload: Boolean = false) =
        PayService.fetchSkus(filter, forceReload)

    /**
     * 创建商品支付订单
     */
    suspend fun createSkuPayOrder(
        skuId: String?,
        extParams: Map<String, Any>? = null,
        simPay: String? = null,
    ) = Request.createSkuPayOrder(skuId ?: "", extParams, simPay)

    /**
     * 取消自动订阅
     */
    suspend fun cancelSubscribe(payChannel: Int = PAY_CHANNEL_ALI) =
        Request.cancelSubscribe(payChannel)

    /**
     * 取消自动订阅 根据subId
     */
    suspend fun cancelSubscribeBySubId(subId: Long) =
        Request.cancelSubscribeBySubId(subId)

    /**
     * 退款
     */
    suspend fun refund(
        payOrderId: String?, payChannel: Int,
        refundOptions: Int = REFUND_OPTION_UNSUBSCRIBE_REFUND_BOTH,
    ) = Request.refund(payOrderId, payChannel, refundOptions)

    /**
     * 申请注销
     */
    suspend fun unregister() = PayService.cancelAccount()

    /**
     * 查询订阅状态
     * */
    suspend fun querySubscribeStatus() = Request.getSubscribeStatus()

    /**
     * 是否已经订阅了
     * */
    suspend fun isOnSubscribe(): Boolean = querySubscribeStatus()?.any {
        // True only when the status list is non-null and at least one entry is signed; a null or
        // empty list gives false.
        it.isSign
    } == true

    /**
     * 查询订阅记录
     * */
    suspend fun querySubscribeRecord() = Request.getSubscribeRecord()

    /**
     * 订阅记录页所用的全部记录，查询失败时为空列表
     * */
    suspend fun getAllSubRecords(): List<SubscribeRecord> = querySubscribeRecord() ?: emptyList()

    /**
     * 新增会员时间
     */
    suspend fun addVipDay(deviceId: String?, days: String?) =
        Request.audit(deviceId, days)

    /**
     * True only when the response, its message and isSuccess are all present and isSuccess is
     * true.
     */
    suspend fun clearVip(): Boolean = Request.clearVip()?.message?.isSuccess == true


    /**
     * 查询用户的基本信息
     */
    suspend fun queryUser() = PayService.fetchUserInfo()

    /**
     *  查询内购功能信息
     */
    @Deprecated(
        message = "use queryFunctionalPlanGroup instead",
        replaceWith = ReplaceWith("queryFunctionalPlanGroup")
    )
    suspend fun queryFunctionalPlan(): FunctionalPlanGroup? = Request.getFunctionalPlan()

    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? =
        Request.getFunctionalPlanGroup()

    suspend fun queryPkgConfig(): PkgConfig? =
        Request.getSdkConfig()

    /**
     * A null activity is a no-op; a uiBridge showLoading hook takes precedence and leaves the
     * built-in dialog untouched.
     */
    internal fun showLoading(activity: Activity?) {
        if (activity == null) return
        _payConfig?.uiBridge?.showLoading?.let {
            it(activity)
            return
        }
        // An existing dialog is reused even if it was created with a different activity.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.show()
    }

    /**
     * Mirrors showLoading: the uiBridge hook wins, otherwise the dialog is dismissed and cleared
     * so the next show builds a fresh one.
     */
    internal fun hideLoading(activity: Activity?) {
        if (activity == null) return
        _payConfig?.uiBridge?.hideLoading?.let {
            it(activity)
            return
        }
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Generic in T so failure reporting is not tied to Sku. It always hides loading first; onError
     * takes precedence, and without onError a confirm dialog appears only when activity is
     * non-null, so with both null the failure is only logged.
     */
    fun <T> onPayFailed(
        activity: Activity?, sku: T, channel: Int, message: String,
        onError: ((T, channel: Int, msg: String) -> Unit)? = null
    ) {
        Logger.d("pay onPayFailed $channel $message")
        hideLoading(activity)
        if (onError != null) {
            onError(sku, channel, message)
        } else {
            activity?.run {
                ConfirmDialog(this).setMessage(message).setPositiveButton(
                    getString(R.string.ok),
                    null
                ).show()
            }
        }
    }

    /**
     * lateinit: any read before init or initContext throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    /**
     * Sets only the context, without registering platforms or initializing PayService.
     */
    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Stays null until init, which is why the loading helpers and payConfig check it.
     */
    private var _payConfig: PayConfig? = null
    // region 自定义信息

    fun setCustomData(key: String?, data: Map<String, Any?>?) {
        PreferenceStore.saveCustomData(key, data)
    }

    /**
     * Reads the key with the "k_custom_" prefix, so a null key reads "k_custom_null"; the value is
     * parsed as a JSON map with Gson.
     */
    fun getCustomData(key: String?): Map<String, Any>? {
        val s = PreferenceStore.prefs.getString("k_custom_$key", "")
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return GsonHolder.gson.fromJson(s, type)
    }

    fun clearAll() {
        // Removes every entry in PreferenceStore.prefs, and commit writes synchronously on the
        // calling thread.
        PreferenceStore.prefs.edit().clear().commit()
    }

    /**
     * 设置业务方的用户 ID
     * */
    fun setBusinessUserId(businessUserId: String?) {
        // Set both in memory for ApiInterceptor and in preferences.
        ApiInterceptor.businessUserId = businessUserId
        PreferenceStore.businessUserId = businessUserId
    }

    /**
     * 判断是否已登录
     * */
    val isLogin: Boolean
        get() = userFlow.value?.let {
            // When a user is present, logged-in means a non-blank paymentThirdPlatformUserId; the
            // stored flag is used only when the flow holds no user.
            !it.paymentThirdPlatformUserId.isNullOrBlank()
        } ?: PreferenceStore.isLogin

    /**
     * Same precedence as isLogin: the live user's isVip wins over the persisted flag.
     */
    val isVip: Boolean
        get() = userFlow.value?.let {
            it.isVip
        } ?: PreferenceStore.isVip


}

package com.raltevo.simple

import android.app.Application
import com.base.subscribe.InitListener
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.database.AppDatabase
import com.tools.pay.PaySdk
import com.tools.pay.PushConfig

/**
 * The application: keeps the context holders and the database ready from the first moment, and
 * starts the SDKs (subscription and pay, phone login, reporting) only once the user has agreed to
 * the privacy terms ([initServices], from the splash screen).
 */
class MyApplication : Application() {

    companion object {
        lateinit var INSTANCE: MyApplication
            private set
    }

    private var servicesStarted = false

    override fun onCreate() {
        super.onCreate()
        // Set first, so the holders below and any later static access find the instance.
        INSTANCE = this
        ResourceUtils.appContext = this
        AppContextHolder5.appContext = this
        // Creates the database instance before any consent step, so it is ready from the first
        // screen.
        AppDatabase.getDatabase(this)
    }

    fun initServices() {
        // Only the first call starts the SDKs; every later call returns at once.
        if (servicesStarted) return
        servicesStarted = true
        // Registered before SubInitManager starts, so the tracker sees every activity from then
        // on.
        AppConfig.lifecycleTracker = AppLifecycleTracker().also { registerActivityLifecycleCallbacks(it) }
        // No token was handed over with the code: the app names itself to its backends by package.
        val token = packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode needs API 28. toInt keeps only its low 32 bits.
        val versionCode = packageInfo.longVersionCode.toInt()
        val versionName = packageInfo.versionName ?: ""
        SubInitManager.init(
            this,
            SubConfig(
                baseTk = token,
                versionCode = versionCode,
                pushConfig = PushConfig("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET", PushMessageClickHandler(this))
            ),
            object : InitListener {
                override fun onPromotionPlanLoaded(promotionPlan: PromotionPlan) = Unit
                override fun initOaId() = Unit
                override fun initAntiFraud() = Unit
                // Login state is read on each call, not captured at init.
                override fun isLogin(): Boolean = UserManager.isLogin()
                override fun isCheckVipByXHService(): Boolean = true
            }
        )
        // The phone login names the device by the pay SDK's token, so both backends know the same device.
        PhoneLoginHelper.init(
            this,
            LoginParams(packageName, versionCode, versionName, "android", PaySdk.deviceToken, "common", UserManager.isLogin()),
            false,
            KeyParams(authSdkInfo = ""),
            ProtocolParams(getString(R.string.user_agreement_url), getString(R.string.privacy_policy_url))
        )
    }
}

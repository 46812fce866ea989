/*
 * Sets up the subscription module from an Application and a SubConfig, then starts event reporting
 * and the payment SDK. init stores the application, config, listener and privacy provider in the
 * singleton's fields and registers a default network callback where the platform allows. It then
 * runs reporting setup, payment setup, and finally the listener's OaId and anti-fraud hooks, in
 * that order. Reporting setup builds a LoginInfo and, if ShowReportChecker allows it, sends a
 * series of device events through ReportManager before starting it. The accessors read fields that
 * only init assigns, so init must run first.
 */
package com.base.subscribe

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.base.subscribe.bean.HonorInitConfig
import com.base.subscribe.manager.SkuDataHolder
import com.fondesa.recyclerviewdivider.b
import com.tools.pay.Env
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.tools.pay.platform.initHonor
import com.tools.pay.platform.setHonorSandBoxTest
import com.raltevo.simple.AcbHelper
import com.raltevo.simple.AppContextHolder2
import com.raltevo.simple.AppContextHolder3
import com.raltevo.simple.AppLogger
import com.raltevo.simple.CheckResult
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.ErrorMessages
import com.raltevo.simple.InitCallback
import com.raltevo.simple.LoginInfo
import com.raltevo.simple.PrivacyProvider
import com.raltevo.simple.REPORT_EXTRA
import com.raltevo.simple.ReportManager
import com.raltevo.simple.ShowReportChecker
import com.raltevo.simple.ToastHelper
import com.raltevo.simple.VpnChecker
import com.report.sdk.ReportPrefs

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@Keep
object SubInitManager {
    /**
     * Copied from config.isDebug by init and exposed through isDeBug().
     */
    private var isDeBug : Boolean = false
    /**
     * Replaced both by init and by setInitListener; read back by getInitListener.
     */
    private var initListener: InitListener? = null
    private var privacyProvider: PrivacyProvider? = null

    private var TAG: String = SubInitManager::class.java.simpleName

    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException; appContext,
     * initFunReport and initPaySdk all depend on it.
     */
    internal lateinit var application: Application

    /**
     * Also lateinit; isForceLoginPay and both setup steps read it, so none of them may run before
     * init.
     */
    internal lateinit var subConfig: SubConfig


    /**
     * application and subConfig are assigned first because initFunReport and initPaySdk read them.
     * initFunReport throws RuntimeException on an empty token. In that case init stops there, and
     * payment setup and the listener hooks never run.
     */
    fun init(app: Application,
             config: SubConfig,
             initListener: InitListener,
             privacyProvider: PrivacyProvider? = null
    ) {
        application = app
        subConfig = config
        this.privacyProvider = privacyProvider
        isDeBug = config.isDebug
        if (config.isDebug) {
            AppLogger.log(TAG, "配置项参数 config->$config")
        }

        AppContextHolder3.application = application
        this.initListener = initListener
        val networkMonitor = CommonUtils.singleton
        val networkCallback = networkMonitor.networkCallback
        // registerDefaultNetworkCallback exists from API 24. Below that, or when the monitor has
        // no callback, no network callback is registered at all.
        if (networkCallback != null && Build.VERSION.SDK_INT >= 24) {
            val connectivityManager: ConnectivityManager? = networkMonitor.connectivityManager
            if (connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        }
        // 初始化上报
        initFunReport(
            subConfig.isDebug,
            subConfig.versionCode
        )
        // 支付初始化
        initPaySdk(subConfig.env,
                   subConfig.isDebug,
                   subConfig.honorInitConfig

        )
        // These hooks run only after both reporting and payment setup have returned without
        // throwing.
        initListener.initOaId()
        initListener.initAntiFraud()

    }

    private fun initFunReport(debug: Boolean, versionCode: Int) {


        val token = subConfig.baseTk
        // The log masks the token: it prints empty braces when the token is empty and "***"
        // otherwise, so the value never reaches the log.
        AppLogger.log(TAG, "token = {${if (TextUtils.isEmpty(token)) "" else "***"}}")

        val list = ArrayList<REPORT_EXTRA>()

        val init = NoOpCallback()
        val privacyProvider = SubInitManager.privacyProvider
        // A null or empty token throws here, before anything is handed to ReportManager.
        if (TextUtils.isEmpty(token)) {
            throw RuntimeException("token 不能为空")
        }
        // nickname stays null and is what ShowReportChecker.check receives below. clearCache is
        // false, so the prefs-clearing branch is not taken for this LoginInfo. channel comes from
        // subConfig.flavor.
        val loginInfo = LoginInfo.builder()
            .token(token)
            .nickname(null)
            .callback(init)
            .list(list)
            .debug(debug)
            .autoLogin(true)
            .clearCache(false)
            .userId(null)
            .email(null)
            .privacyProvider(privacyProvider)
            .source(null)
            .extra1(null)
            .enableX(true)
            .channel(subConfig.flavor)
            .build()

        // 上报条件判断
        val context: Context = application
        // Everything below, including ReportManager.start, runs only when check returns true.
        // Otherwise the method returns without sending any event.
        if (ShowReportChecker.check(context, loginInfo.nickname)) {
            ReportManager.context = context
            ReportManager.loginInfo = loginInfo

            // 清除本地保存的事件上报时间
            if (loginInfo.clearCache) {
                val prefs = ReportPrefs.getPrefs()
                prefs.edit().clear().apply()
            }

            val manu = Build.MANUFACTURER
            val map: MutableMap<String, Any?> = HashMap()
            // Alive
            // 只有华为上报
            if (manu.equals("huawei", ignoreCase = true)) {
                val huawei: MutableMap<String, Any?> = HashMap()
                val cr = context.contentResolver
                val selectionArgs = arrayOf(context.packageName) // 条件的值
                try {
                    // The package name goes in as the selection argument with a null projection,
                    // so the columns returned are decided by the provider.
                    val cursor = cr.query(
                        Uri.parse("content://com.huawei.appmarket.commondata/item/5"),
                        null,
                        null,
                        selectionArgs,
                        null
                    )

                    // use closes the cursor even when one of the reads throws, and that exception
                    // is then caught below.
                    cursor?.use {
                        it.moveToFirst()
                        if (it.columnCount > 4) {
                            val name = it.getString(1)
                            val value = it.getString(2)
                            val itemId = it.getString(3)
                            val referrer = it.getString(4)
                            val keys = it.getString(5)
                            AppContextHolder2.log(
                                "HuaweiAttribution enterAgTime =", name, ", installTime =", value,
                                ", downloadTime =", itemId, ", trackId =", referrer, ", referrer =", keys
                            )
                            // Column 1 is stored as enterAgTime, 2 as installTime, 3 as
                            // downloadTime, 4 as trackId and 5 as referrer, matching the labels in
                            // the log line above.
                            huawei["enterAgTime"] = name
                            huawei["installTime"] = value
                            huawei["downloadTime"] = itemId
                            huawei["referrer"] = keys
                            huawei["trackId"] = referrer
                        }
                    }
                } catch (e: Exception) {
                    AppContextHolder2.log("HuaweiAttribution query failed. exception =", Log.getStackTraceString(e))
                }
                // report huawei attribution
                if (huawei.isNotEmpty()) {
                    ReportManager.report("huawei_attribution", huawei, true)
                }
                // The attribution fields are merged into the alive payload. On other
                // manufacturers, or after a failed query, xh_alive carries an empty map.
                map.putAll(huawei)
            }
            ReportManager.report("xh_alive", map, false)
            // Records when this xh_alive was sent, in the same ReportPrefs the clearCache branch
            // would wipe.
            ReportPrefs.saveEventTime("xh_alive", System.currentTimeMillis())

            // Device
            val resTr: MutableMap<String, Any?> = HashMap()
            resTr["model"] = Build.MODEL
            resTr["manu"] = Build.MANUFACTURER
            ReportManager.report("xh_device", resTr, false)

            // Debug
            val ai = ReportManager.context.applicationInfo
            // Tests the FLAG_DEBUGGABLE bit of this app's own ApplicationInfo, not a device-wide
            // setting.
            if ((ai.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                ReportManager.report("xh_is_db_mode", null, false)
            }

            if (Debug.isDebuggerConnected()) {
                ReportManager.report("xh_is_debugger_cond", null, false)
            }

            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without subscribing. It returns null when no such broadcast exists.
            val status = context.registerReceiver(null as BroadcastReceiver?, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            if (status != null) {
                // A missing extra yields -1, which differs from BATTERY_PLUGGED_USB. AC and
                // wireless charging also produce no event; only USB does.
                val chargePlug = status.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
                if (usbCharge) {
                    ReportManager.report("xh_is_plugged_usb", null, false)
                }
            }

            // root
            val roSecure = ShowReportChecker.getProperty("ro.secure")
            // && binds tighter than ||, so this reads (ro.secure is "0") or isRooted(). Either one
            // alone sends xh_is_root.
            if (null != roSecure && "0" == roSecure || ShowReportChecker.isRooted()) {
                ReportManager.report("xh_is_root", null, false)
            }

            // xposed
            try {
                // The exception is thrown and caught at once only to capture the current call
                // stack. Any frame whose class name contains the XposedBridge name sends the event
                // once, and the scan stops there.
                throw Exception("gg")
            } catch (e: Exception) {
                for (stackElement in e.stackTrace) {
                    if (stackElement.className.contains("de.robv.android.xposed.XposedBridge")) {
                        ReportManager.report("xh_is_xposed_ext", null, false)
                        break
                    }
                }
            }

            // Emulator
            checkEmulator(ReportManager.context)

            // acb
            val enabledList: MutableList<String> = AcbHelper.getEnabledList(ReportManager.context)
            if (enabledList.isNotEmpty()) {
                val ss: MutableMap<String, Any?> = HashMap()
                val report = java.lang.StringBuilder()
                for (s in enabledList) {
                    report.append(s).append(",")
                }
                ss["acb_ss"] = report
                ReportManager.report("xh_is_acb_enabled", ss, false)
            }

            //VPN
            if (VpnChecker.hasVpnInterface()) {
                ReportManager.report("xh_is_vpn2", null, false)
            }

            if (VpnChecker.isVpnConnected(
                    ReportManager.context)) {
                ReportManager.report("xh_is_vpn", null, false)
            }

            // 是否打开“开发者选项”
            val isOpen = Settings.Secure.getInt(
                ReportManager.context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
            ) != 0
            if (isOpen) {
                ReportManager.report("xh_is_development_enabled", null, false)
            }
            val isAdbOpen = Settings.Secure.getInt(
                ReportManager.context.contentResolver,
                Settings.Global.ADB_ENABLED, 0
            ) != 0
            if (isAdbOpen) {
                ReportManager.report("xh_is_adb_enabled", null, false)
            }

            b.b()

            // The builder takes the channel from SubConfig.flavor; an empty one shows the toast and
            // returns before start.
            val extra = if (null != loginInfo.channel) loginInfo.channel else ""
            // extra is stored on ReportManager before the emptiness check, so it is set even when
            // start is skipped.
            ReportManager.extra = extra
            if (TextUtils.isEmpty(extra)) {
                ToastHelper.show(application, ErrorMessages.EMPTY_CHANNEL)
                return
            }
            // start is the last step, called only after every event above has been passed to
            // ReportManager.report.
            ReportManager.start()
        }
    }



    // 任一项明确命中即判定为模拟器；取不到的属性和缺失的硬件计为可疑项
    private fun checkEmulator(context: Context?) {
        // The caller passes ReportManager.context, which was set just before, so this only guards
        // direct misuse.
        if (context == null) {
            throw IllegalArgumentException("context must not be null")
        }
        var suspectCount = 0

        // 1.判断cpu架构
        val hardware = ShowReportChecker.getProperty("ro.hardware").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            // Unlike the later checks, ro.hardware must equal one of these names exactly after
            // lowercasing. "vbox86" gives YES, but "vbox86p" gives NO.
            val x = when (this.lowercase(Locale.getDefault())) {
                "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> CheckResult.YES
                else -> CheckResult.NO
            }
            x
        }
        if (hardware == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (hardware == CheckResult.NONE) {
            suspectCount++
        }

        // 2.判断编译定制类型：ro.build.flavor
        val flavor = ShowReportChecker.getProperty("ro.build.flavor").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            val lowercase = this.lowercase(Locale.getDefault())
            // These are substring tests, so a flavor such as "sdk_gphone_x86" counts as YES.
            val x =
                if (lowercase.contains("vbox") || lowercase.contains("sdk_gphone")) CheckResult.YES else CheckResult.NO
            x
        }
        if (flavor == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (flavor == CheckResult.NONE) {
            suspectCount++
        }

        // 3.设备型号：ro.product.model
        val model = ShowReportChecker.getProperty("ro.product.model").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            val lowercase = this.lowercase(Locale.getDefault())
            val x =
                if (lowercase.contains("google_sdk") || lowercase.contains("emulator") || lowercase.contains(
                        "android sdk built for x86"
                    )) CheckResult.YES else CheckResult.NO
            x
        }
        if (model == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (model == CheckResult.NONE) {
            suspectCount++
        }

        // 4.设备制造商：ro.product.manufacturer
        val manufacturer = ShowReportChecker.getProperty("ro.product.manufacturer").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            val lowercase = this.lowercase(Locale.getDefault())
            val x =
                if (lowercase.contains("genymotion") || lowercase.contains("netease")) CheckResult.YES else CheckResult.NO
            x
        }
        if (manufacturer == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (manufacturer == CheckResult.NONE) {
            suspectCount++
        }

        // 5.主板：ro.product.board
        val board = ShowReportChecker.getProperty("ro.product.board").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            val lowercase = this.lowercase(Locale.getDefault())
            // Any board value containing "android" or "goldfish" counts, for example
            // "goldfish_arm64".
            val x =
                if (lowercase.contains("android") || lowercase.contains("goldfish")) CheckResult.YES else CheckResult.NO
            x
        }
        if (board == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (board == CheckResult.NONE) {
            suspectCount++
        }

        // 6.判断是以cpu或者主板名字为平台标识:ro.board.platform 与ro.product.board相同
        val platform = ShowReportChecker.getProperty("ro.board.platform").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            val x =
                if (this.lowercase(Locale.getDefault())
                        .contains("android")
                ) CheckResult.YES else CheckResult.NO
            x
        }
        if (platform == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (platform == CheckResult.NONE) {
            suspectCount++
        }

        // 7.判断基带版本：gsm.version.baseband
        val baseband = ShowReportChecker.getProperty("gsm.version.baseband").run {
            if (null == this) {
                return@run CheckResult.NONE
            }
            val x = if (this.contains(
                    "1.0.0.0"
                )
            ) CheckResult.YES else CheckResult.NO
            x
        }
        if (baseband == CheckResult.YES) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }
        if (baseband == CheckResult.NONE) {
            suspectCount++
        }

        // 8.判断是否有闪光灯
        if (!context.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
            suspectCount++
        }

        // 9.判断是否是Camera 摄像头
        if (!context.packageManager.hasSystemFeature("android.hardware.camera")) {
            suspectCount++
        }

        // 10.判断是否蓝牙
        if (!context.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
            suspectCount++
        }

        // readCgroup returns null when the shell cannot be started or its output cannot be read,
        // and that counts as one suspect.
        if (readCgroup() == null) {
            suspectCount++
        }

        // For example, a device without flash, camera and bluetooth whose cgroup read fails scores
        // 4 and is reported as an emulator. The same device with a readable cgroup scores 3 and
        // gets xh_maybe_emulator with suspectCount 3.
        if (suspectCount > 3) {
            ReportManager.report("xh_is_emulator", null, false)
            return
        }

        val ss: MutableMap<String, Any?> = HashMap()
        ss["suspectCount"] = suspectCount
        ReportManager.report("xh_maybe_emulator", ss, false)
    }

    /**
     * Starts a shell and writes the cat command to its stdin, then waits for the shell to exit and
     * reads all of its stdout as the result. Any exception leaves ret null. The finally block
     * closes both streams and destroys the process whether or not an exception occurred.
     */
    private fun readCgroup(): String? {
        var process: Process? = null
        var os: BufferedOutputStream? = null
        var `is`: BufferedInputStream? = null
        var ret: String? = null
        try {
            process = Runtime.getRuntime().exec("sh")
            os = BufferedOutputStream(process.outputStream)
            `is` = BufferedInputStream(process.inputStream)
            os.write("cat /proc/self/cgroup".toByteArray())
            os.write('\n'.code)
            os.flush()
            // Closing stdin gives the shell end of input, so it exits after the one command and
            // waitFor can return.
            os.close()
            process.waitFor()
            // The output is read only after the process has ended, so the stream holds the
            // complete cgroup text.
            ret = ShowReportChecker.readStream(`is`)
        } catch (ignored: Exception) {
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }
        return ret
    }

    /**
     * Payment logging follows the debug flag. The Honor channel is set up only when PaySdkManager
     * reports support and a HonorInitConfig was supplied. Its sandbox mode also follows the debug
     * flag.
     */
    private fun initPaySdk(env: Env, isDebug: Boolean, honorInitConfig: HonorInitConfig?) {
        PaySdk.init(application,
            PayConfig(logEnable = isDebug,
                      environment = env,
                      pushConfig = subConfig.pushConfig
            )
        )
        if (PaySdkManager.isSupportHonorPay() && honorInitConfig != null) {
            PaySdk.initHonor(honorInitConfig.appId, honorInitConfig.cpId, honorInitConfig.callback)
            PaySdk.setHonorSandBoxTest(isDebug)
        }
    }

    /**
     * Goes through the lateinit application, so it fails the same way if read before init.
     */
    internal val appContext: Context
        get() = application.applicationContext

    fun getInitListener(): InitListener? {
        return initListener
    }

    fun setInitListener(initListener: InitListener?) {
        this.initListener = initListener
    }

    /**
     * Only forwards to SkuDataHolder; nothing is stored in this object.
     */
    fun setAllowExternalEmpty(allow: Boolean) {
        SkuDataHolder.setAllowExternalEmpty(allow)
    }

    fun getPrivacyProvider(): PrivacyProvider? {
        return privacyProvider
    }

    /**
     * Replaces the field only. The LoginInfo built during init was handed the provider that was
     * current at that time.
     */
    fun setPrivacyProvider(privacyProvider: PrivacyProvider?) {
        SubInitManager.privacyProvider = privacyProvider
    }

    fun isDeBug(): Boolean {
        return isDeBug
    }

    /**
     * Reads the lateinit subConfig, so it must not be called before init.
     */
    fun isForceLoginPay(): Boolean {
        return subConfig.isForceLoginPay
    }


    /**
     * 设置入参的空实例
     */
    private class NoOpCallback : InitCallback
}

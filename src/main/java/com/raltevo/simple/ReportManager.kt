package com.raltevo.simple

import android.app.Application
import android.content.Context
import com.report.sdk.HttpRequest
import com.report.sdk.ReportDispatcher
import com.report.sdk.ServerResponseHandler
import org.json.JSONObject

/**
 * Entry point of the event reporting: SubInitManager gives it the context and settings and then
 * calls [start]; screens report events through [report]. State lives in [AppConfig].
 */
object ReportManager {
    private const val BASE_URL = "https://report-api.example"

    /**
     * One shared field: this property, getContext() and getAppContext() all read and write
     * AppConfig.context.
     */
    var context: Context
        @JvmName("context") get() = AppConfig.context
        set(value) {
            AppConfig.context = value
        }

    /**
     * Shared with config, getConfig() and getReportConfig(); all four read the same
     * AppConfig.loginInfo.
     */
    var loginInfo: LoginInfo?
        get() = AppConfig.loginInfo
        set(value) {
            AppConfig.loginInfo = value
        }

    /** The reporting settings. */
    val config: LoginInfo?
        @JvmName("config") get() = AppConfig.loginInfo

    val debug: Boolean get() = AppConfig.isLogEnabled()

    /** The channel the app was started with, set before [start]. */
    @JvmField
    var extra: String? = null

    @JvmField
    var oaid: String? = null

    @JvmStatic
    fun getContext(): Context = AppConfig.context

    @JvmStatic
    fun getAppContext(): Context = AppConfig.context

    @JvmStatic
    fun getConfig(): LoginInfo? = AppConfig.loginInfo

    @JvmStatic
    fun getReportConfig(): LoginInfo? = AppConfig.loginInfo

    /** The init callback from the settings; null before init. */
    @JvmStatic
    fun getInitState(): InitCallback? = AppConfig.loginInfo?.callback

    @JvmStatic
    fun getLifecycleTracker(): AppLifecycleTracker? = AppConfig.lifecycleTracker

    /**
     * Null until the settings are given.
     */
    @JvmStatic
    fun getUserId(): String? = AppConfig.loginInfo?.userId

    @JvmStatic
    fun isEnabled(): Boolean = AppConfig.enabled

    /**
     * The base address goes through ServerAddress.of on every call.
     */
    @JvmStatic
    fun getBaseUrl(): String = ServerAddress.of(BASE_URL)

    @JvmStatic
    @JvmOverloads
    fun report(key: String, params: Map<String, Any?>? = null, flushNow: Boolean = false) {
        // report, onEvent and sendEvent take the same path; params may be null and flushNow is
        // passed through.
        AppConfig.report(key, params, flushNow)
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(key: String, params: Map<String, Any?>? = null, flushNow: Boolean = false) {
        AppConfig.report(key, params, flushNow)
    }

    @JvmStatic
    @JvmOverloads
    fun sendEvent(key: String, params: Map<String, Any?>? = null, flushNow: Boolean = false) {
        AppConfig.report(key, params, flushNow)
    }

    /** Uploads what is queued. */
    @JvmStatic
    fun flush() {
        ReportDispatcher.flush()
    }

    /** Keeps the upload going: queued events are sent once the reporter has started. */
    @JvmStatic
    fun refreshState() {
        // False before start(), so calls made earlier upload nothing.
        if (AppConfig.enabled) {
            ReportDispatcher.flush()
        }
    }

    /**
     * Starts reporting: tracks the activities, marks the reporter started, sends what is queued,
     * and asks the server for the app's status (ServerResponseHandler acts on the answer).
     */
    @JvmStatic
    fun start() {
        // If the application context is not an Application, activities are not tracked.
        val app = AppConfig.context.applicationContext as? Application
        // The tracker is registered only once, so calling start() again adds no second callback.
        if (AppConfig.lifecycleTracker == null && app != null) {
            val tracker = AppLifecycleTracker()
            AppConfig.lifecycleTracker = tracker
            app.registerActivityLifecycleCallbacks(tracker)
        }
        AppConfig.enabled = true
        // Every start turns debug mode on, whatever the log setting behind debug says.
        AppConfig.debugMode = true
        AppConfig.initialize()
        // Sent after initialize(), once the reporter counts as started.
        HttpRequest(
            UrlBuilder.build(AppConfig.context, getBaseUrl() + "/status"),
            JSONObject(),
            ServerResponseHandler(),
        ).execute()
    }
}

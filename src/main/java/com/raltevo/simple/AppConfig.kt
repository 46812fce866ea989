package com.raltevo.simple

import android.content.Context
import com.report.sdk.BehaviorReporter
import com.report.sdk.ReportDispatcher

/**
 * State of the event reporting: the application context, the settings SubInitManager built
 * ([loginInfo]), the activity tracker, and whether the reporter has started. [ReportManager] is the
 * entry point the app calls; both read and write this state.
 */
object AppConfig {
    /**
     * Reading this before SubInitManager sets it throws; use [appContext] where it may not be set
     * yet.
     */
    lateinit var context: Context

    /**
     * Null until SubInitManager has built the settings, and [isLogEnabled] reads false while it is
     * null.
     */
    @JvmField
    var loginInfo: LoginInfo? = null

    @JvmField
    var lifecycleTracker: AppLifecycleTracker? = null

    /** Set by [ReportManager.start]: from then on queued events are uploaded. */
    @JvmField
    var debugMode: Boolean = false

    /** Set by [ReportManager.start]: the first activity then reports "xh_start". */
    @JvmField
    var enabled: Boolean = false

    /** The context, or null before SubInitManager has set it (reporting not started). */
    @JvmStatic
    val appContext: Context? get() = if (::context.isInitialized) context else null

    /** Currency of the payment amount that pay events carry (Reporter). */
    enum class CurrencyCode { CNY, USD }

    @JvmField
    var currencyCode: CurrencyCode = CurrencyCode.CNY

    /** Whether the settings asked for debug logging. */
    @JvmStatic
    fun isLogEnabled(): Boolean = loginInfo?.debug == true

    /** Starts the upload workers and sends what is already queued. */
    @JvmStatic
    fun initialize() {
        ReportDispatcher.flush()
        BehaviorReporter.startWorker()
    }

    /**
     * Forwards unchanged to [report].
     */
    @JvmStatic
    fun trackEvent(key: String, params: Map<String, Any?>?, flushNow: Boolean) {
        report(key, params, flushNow)
    }

    /**
     * Queues one event with the current time; nothing is queued before the context is known.
     * [flushNow] uploads the queue right after.
     */
    @JvmStatic
    fun report(key: String, params: Map<String, Any?>?, flushNow: Boolean) {
        // Events reported before the context is set are dropped, not kept for later. The check
        // also keeps the lateinit read from throwing.
        if (!::context.isInitialized) return
        // Null values are removed because the queue takes only non-null values. For example, {a=1,
        // b=null} is queued as {a=1}.
        val extra: Map<String, Any>? = params?.filterValues { it != null }?.mapValues { it.value!! }
        ReportDispatcher.enqueueEvent(key, System.currentTimeMillis(), extra)
        if (flushNow) {
            ReportDispatcher.flush()
        }
    }
}

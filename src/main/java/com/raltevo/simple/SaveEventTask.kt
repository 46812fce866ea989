package com.raltevo.simple

import android.content.ContentValues
import com.report.sdk.ReportDbHelper
import org.json.JSONObject

/**
 * 把一条事件写入 report_event 表，在 "xh_report" 线程上运行
 */
class SaveEventTask(
    private val key: String,
    private val timestamp: Long,
    private val extraEvents: Map<String, Any>?,
) : Runnable {
    override fun run() {
        // With no database the event is dropped silently.
        val database = ReportDbHelper.getInstance(AppConfig.context).openDatabase() ?: return
        val values = ContentValues().apply {
            put("event_key", key)
            put("event_timestamp", timestamp)
            // Null or empty extras leave the column unset rather than storing "{}".
            if (!extraEvents.isNullOrEmpty()) {
                put("event_extra_events", JSONObject(extraEvents).toString())
            }
        }
        // An insert failure is only logged, and the event is lost.
        try {
            database.insert("report_event", null, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

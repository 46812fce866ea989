package com.raltevo.simple

import com.report.sdk.HttpRequest
import com.report.sdk.ReportCallback
import com.report.sdk.ReportDbHelper
import com.report.sdk.ReportDispatcher
import org.json.JSONArray
import org.json.JSONObject

/**
 * 上传 report_event 表里最早的一批事件（最多 [BATCH_SIZE] 条）；成功后 ReportCallback 删除这些行并继续下一批。
 * 同一时间只有一批在途（ReportDispatcher.flushing）。
 */
object ReportFlushTask : Runnable {
    const val BATCH_SIZE = 50

    override fun run() {
        // Returns while a batch is in flight, so two uploads never carry the same rows at once.
        if (ReportDispatcher.flushing) return
        // Oldest first by _id; take() trims after the query, so every row is still read.
        val events = ReportDbHelper.getInstance(AppConfig.context).queryEvents("report_event", "_id ASC")
            .take(BATCH_SIZE)
        // An empty table leaves flushing false, so a later run can start.
        if (events.isEmpty()) return
        // Set before the request goes out; ReportCallback gets exactly this batch's ids.
        ReportDispatcher.flushing = true
        HttpRequest(
            UrlBuilder.build(AppConfig.context, ReportManager.getBaseUrl() + "/event"),
            toBody(events),
            ReportCallback(events.map { it.id }),
        ).execute()
    }

    /** {"events":[{"event_key", "event_timestamp", "event_extra_events"}]} */
    internal fun toBody(events: List<ReportEvent>): JSONObject {
        val array = JSONArray()
        for (event in events) {
            array.put(JSONObject().apply {
                put("event_key", event.key)
                put("event_timestamp", event.timestamp)
                // Events without extras leave the field out rather than sending null.
                event.extraEvents?.let { put("event_extra_events", JSONObject(it)) }
            })
        }
        return JSONObject().put("events", array)
    }
}

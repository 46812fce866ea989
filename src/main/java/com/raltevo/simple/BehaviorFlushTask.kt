package com.raltevo.simple

import com.report.sdk.BehaviorReportCallback
import com.report.sdk.BehaviorReporter
import com.report.sdk.HttpRequest
import com.report.sdk.ReportDbHelper

/**
 * 上传 behavior_event 表里最早的一批行为事件，在 "behavior_report" 线程上运行；
 * 成功后 BehaviorReportCallback 删除这些行并继续，失败 30 秒后重试。
 */
object BehaviorFlushTask : Runnable {
    override fun run() {
        // Only one batch is in flight: the flag is set below before the request, and runs return
        // while it is set.
        if (BehaviorReporter.flushing) return
        val events = ReportDbHelper.getInstance(AppConfig.context).queryEvents("behavior_event", "_id ASC")
            .take(ReportFlushTask.BATCH_SIZE)
        // An empty table leaves the flag unset, so a later run checks again.
        if (events.isEmpty()) return
        BehaviorReporter.flushing = true
        // The callback gets these ids, so on success only the rows that were sent are deleted.
        HttpRequest(
            UrlBuilder.build(AppConfig.context, ReportManager.getBaseUrl() + "/behavior"),
            ReportFlushTask.toBody(events),
            BehaviorReportCallback(events.map { it.id }),
        ).execute()
    }
}

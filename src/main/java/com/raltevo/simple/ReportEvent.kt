package com.raltevo.simple

/**
 * 一条待上报的事件（report_event / behavior_event 表的一行）
 */
data class ReportEvent(
    val id: Long,
    val key: String?,
    val timestamp: Long,
    val extraEvents: Map<String, Any?>?,
)

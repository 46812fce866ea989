package com.report.sdk

import com.raltevo.simple.ReportManager
import org.json.JSONObject

/**
 * 服务端响应处理器
 */
class ServerResponseHandler : HttpRequest.HttpCallback {

    /**
     * Only a "ret" of 200 with a non-null "data" object acts; any other reply, or a missing "type"
     * (read as 0), changes nothing.
     */
    override fun onSuccess(result: JSONObject) {
        val code = result.optInt("ret")
        if (code == 200) {
            val data = result.optJSONObject("data")
            if (data != null) {
                val dataType = data.optInt("type", 0)
                val stateMonitor = ReportManager.getLifecycleTracker()
                when (dataType) {
                    // Type 1 finishes every tracked activity first, then ends the process, so
                    // nothing after this branch runs.
                    1 -> {
                        stateMonitor?.finishAllActivities()
                        System.exit(0)
                    }
                    // Type 2 finishes the activities, then throws on the calling thread instead of
                    // exiting.
                    2 -> {
                        stateMonitor?.finishAllActivities()
                        throw IllegalStateException("app not support")
                    }
                    3 -> {
                        if (stateMonitor != null) {
                            val launchTask = StatusLaunchTask(data)
                            val whiteList = ReportManager.getReportConfig()?.excludedClasses ?: ArrayList()
                            // With a non-empty list, the task runs now only while a listed class
                            // is resumed; otherwise it is parked in pendingRunnable and nothing
                            // starts here.
                            if (whiteList.isNotEmpty()) {
                                val currentActivity = stateMonitor.resumedClass
                                if (currentActivity == null || !whiteList.contains(currentActivity)) {
                                    stateMonitor.pendingRunnable = launchTask
                                    return
                                }
                            }
                            // Also reached when the list is empty or absent, so then the task
                            // always runs at once.
                            launchTask.run()
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored and no state changes.
     */
    override fun onFailure(code: Int, msg: String) {
    }
}

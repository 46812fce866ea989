package com.report.sdk

import android.content.Intent
import android.text.TextUtils
import com.raltevo.simple.ReportManager
import org.json.JSONObject

/**
 * 状态启动任务
 */
class StatusLaunchTask(private val dataPayload: JSONObject) : Runnable {

    /**
     * Opens AppStatusActivity from the application context with whatever "content" the payload
     * carried.
     */
    override fun run() {
        val content = dataPayload.optString("content")
        val appContext = ReportManager.getAppContext()

        val launchIntent = Intent(appContext, AppStatusActivity::class.java).apply {
            // optString can yield an empty string or the literal "null", so both are left out
            // rather than passed as the extra.
            if (!TextUtils.isEmpty(content) && "null" != content) {
                putExtra("content", content)
            }
            // Needed because the start comes from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        appContext.startActivity(launchIntent)
    }
}

/*
 * Requests a promotion plan from the report server's /abevent endpoint through RetryReporter's
 * report-and-retry flow. A shared preference flag, key_promotion_plan_load_complete, controls
 * canReport. The flag is set when a response carries a nonzero cid, or when the attempt count
 * passes twelve, and from then on canReport returns false. A successful plan is handed to the
 * subscribe init listener only when ReportManager reports an init state.
 */
package com.raltevo.simple

import com.base.subscribe.SubInitManager
import com.report.sdk.ReportPrefs
import com.report.sdk.RetryReporter
import org.json.JSONObject

/**
 * 推广计划加载器
 * 加载完成后不再请求推广信息
 */
open class PromotionPlanLoader : RetryReporter() {
    companion object {
        @JvmField
        val instance: PromotionPlanLoader = PromotionPlanLoader()
    }

    override fun getEventKey(): String = "PromotionPlanLoader"

    override fun canReport(): Boolean {
        val completed = ReportPrefs.getPrefs().getBoolean("key_promotion_plan_load_complete", false)
        // The flag is read before refreshState runs, so the return value reflects the preference
        // as it was on entry.
        ReportManager.refreshState()
        return !completed
    }

    override fun getReportUrl(): String = ReportManager.getBaseUrl() + "/abevent"

    override fun handleResponse(json: JSONObject): Boolean {
        val model = PromotionPlan()
        // A missing or non-numeric cid becomes 0, and the response is then rejected below.
        model.cid = json.optInt("cid", 0)
        if (!json.isNull("ad_cpid")) {
            json.optString("ad_cpid")
        }
        if (!json.isNull("ad_aid")) {
            json.optString("ad_aid")
        }
        if (!json.isNull("ad_cid")) {
            json.optString("ad_cid")
        }
        if (!json.isNull("promotion_name")) {
            json.optString("promotion_name")
        }
        if (!json.isNull("project_name")) {
            json.optString("project_name")
        }
        if (!json.isNull("ad_cpname")) {
            json.optString("ad_cpname")
        }
        if (!json.isNull("ad_aname")) {
            json.optString("ad_aname")
        }
        // The flag is left unset here, so canReport stays true and the load can be tried again.
        if (model.cid == 0) return false

        ReportPrefs.getPrefs().edit()
            .putBoolean("key_promotion_plan_load_complete", true)
            .apply()

        val initState = ReportManager.getInitState()
        // The flag is already stored at this point, so a null init state or listener loses this
        // notification without reopening the load.
        if (initState != null) {
            SubInitManager.getInitListener()?.onPromotionPlanLoaded(model)
        }
        return true
    }

    override fun scheduleRetry(retry: Boolean) {
        // Example: a count of 13 marks the load complete and stops, while 12 still schedules
        // another attempt.
        val attemptNumber = ReportPrefs.getEventCount(getEventKey())
        // 超过重试次数后直接标记为加载完成
        if (attemptNumber > 12) {
            ReportPrefs.getPrefs().edit()
                .putBoolean("key_promotion_plan_load_complete", true)
                .apply()
            ReportManager.refreshState()
            return
        }

        // Example: with retry false, count 3 waits 2000 ms and count 7 waits 10000 ms. With retry
        // true the delay is 0.
        val baseDelay = if (retry) 0L else if (attemptNumber < 5) 2000L else 10000L

        val waitTime = baseDelay / 1000L
        ReportManager.refreshState()

        // The retry path reports immediately on this thread. Otherwise a PromotionPlanRetryTask
        // carrying the current count is posted after baseDelay.
        if (retry) {
            sendReport(attemptNumber)
        } else {
            handler.postDelayed(PromotionPlanRetryTask(this@PromotionPlanLoader, attemptNumber), baseDelay)
        }
    }
}

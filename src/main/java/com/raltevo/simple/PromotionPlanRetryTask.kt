package com.raltevo.simple

import com.report.sdk.RetryReporter

/**
 * RetryReporter 的延时重发：到时以记下的次数再发一次
 */
class PromotionPlanRetryTask(
    private val reporter: RetryReporter,
    private val retryCount: Int,
) : Runnable {
    /**
     * Sends with the count captured when the task was made, not a current one.
     */
    override fun run() {
        reporter.sendReport(retryCount)
    }
}

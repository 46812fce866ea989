package com.raltevo.simple

import com.report.sdk.RetryReporter

/**
 * RetryReporter.postWhenReady 的延时任务：应用在前台时立即发送，
 * 否则留作 pendingTask，等应用回到前台时再运行
 */
class RootPostAction(private val reporter: RetryReporter) : Runnable {
    override fun run() {
        if (RetryReporter.enabled) {
            reporter.scheduleRetry(true)
        } else {
            // It stores itself, so a later run of pendingTask repeats this check.
            reporter.pendingTask = this
        }
    }
}

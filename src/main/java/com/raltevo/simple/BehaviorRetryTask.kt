package com.raltevo.simple

import com.report.sdk.BehaviorReporter

/**
 * 行为事件上传失败后的重试：重新启动上传
 */
object BehaviorRetryTask : Runnable {
    override fun run() {
        // Restarts the behaviour worker, which starts uploading again.
        BehaviorReporter.startWorker()
    }
}

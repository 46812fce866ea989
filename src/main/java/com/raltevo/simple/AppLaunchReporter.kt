/*
 * Reports the launch_app event once per process; the synchronized flag makes later or concurrent
 * calls return without reporting.
 */
package com.raltevo.simple

object AppLaunchReporter {
    private var launchReported = false

    @Synchronized
    fun reportLaunch() {
        if (launchReported) {
            return
        }
        launchReported = true
        val event = EventRecord("launch_app")
        event.eventVersion = "2"
        event.payload = null
        event.report("Convert:EventReporterV2")
    }
}

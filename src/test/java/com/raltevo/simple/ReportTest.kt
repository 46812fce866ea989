package com.raltevo.simple

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.report.sdk.AppStatusActivity
import com.report.sdk.ReportDbHelper
import com.report.sdk.ReportDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * After consent the app's report events reach the report server and leave the queue, a failed
 * upload is retried 30 s later, and the server's /status answer (its kill switch) is obeyed.
 */
@RunWith(AndroidJUnit4::class)
class ReportTest {

    private lateinit var app: Launcher
    private val server get() = app.server

    /** Queued at consent (SubInitManager, the splash) and when the main screen opens (the tracker). */
    private val startEvents = listOf("xh_alive", "xh_device", "start", "xh_start")

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /**
     * Rows come back in _id order, which is the order they were queued; only the keys are
     * compared.
     */
    private fun queued() = ReportDbHelper.getInstance(AppConfig.context).queryEvents("report_event", "_id ASC").map { it.key }

    /**
     * Counts every upload attempt, refused ones too, since the failing path is still requested.
     */
    private fun uploads() = server.requests.count { it.startsWith("/event") }

    /** Agrees on the splash; the returned call lists the screens started since (by the splash or the report server). */
    private fun agree(): () -> List<Intent> {
        val (splash, dialog) = app.launch()
        dialog.agreeButton.performClick()
        val started = mutableListOf<Intent>()
        // The list is shared across calls, so each call returns every screen started since
        // agreeing, not just those new since the last call; the drain stops at the first null.
        return { generateSequence { shadowOf(splash).nextStartedActivity }.toCollection(started) }
    }

    /**
     * Null both when no intent and when more than one names the class, so a wait on it only ends
     * once exactly one is there.
     */
    private fun List<Intent>.of(type: Class<*>) = singleOrNull { it.component?.className == type.name }

    @Test
    fun afterConsentTheQueuedEventsReachTheReportServerAndLeaveTheQueue() {
        val main = app.openMain().get()
        // each new event moves the upload to 1 s after it
        app.idleFor(1000)
        // awaitUntil ends on a non-null value; takeIf turns "not all yet" into null.
        app.awaitUntil { server.reportedEvents.takeIf { it.containsAll(startEvents) } }
        app.awaitUntil { queued().takeIf { it.isEmpty() } }
        // status type 0 leaves the app alone
        assertTrue(server.requests.any { it.startsWith("/status") })
        assertFalse(main.isFinishing)
        assertFalse(ShadowToast.showedToast(ErrorMessages.EMPTY_CHANNEL))
    }

    @Test
    fun aFailedUploadKeepsTheEventsAndIsRetried30sLater() {
        server.failing += "/event"
        app.openMain()
        app.idleFor(1000)
        // every upload tried so far was refused, none is in flight or waiting
        app.awaitUntil {
            (uploads() > 0 && !ReportDispatcher.flushing && !ReportDispatcher.handler.hasCallbacks(ReportDispatcher.flushTask) &&
                queued().containsAll(startEvents)).takeIf { it }
        }
        // The refused uploads recorded nothing on the server side.
        assertTrue(server.reportedEvents.isEmpty())
        val tries = uploads()
        server.failing.clear()
        // 28 s stays under the 30 s retry delay, so the attempt count must not move yet.
        app.idleFor(28_000)
        assertEquals(tries, uploads())
        assertTrue(queued().containsAll(startEvents))
        // 30 s after the refusals the same events go out again
        app.idleFor(2_000)
        app.awaitUntil { server.reportedEvents.takeIf { it.containsAll(startEvents) } }
        app.awaitUntil { queued().takeIf { it.isEmpty() } }
    }

    @Test
    fun statusType2ClosesTheScreensAndStopsTheApp() {
        server.reportStatus(2)
        agree()
        // the main screen is open when the answer comes (nothing has idled the main thread since)
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // The block never yields a value, so only the error thrown on the stop ends the wait.
        val error = assertThrows(IllegalStateException::class.java) { app.awaitUntil<Unit> { null } }
        assertEquals("app not support", error.message)
        assertTrue(main.isFinishing)
    }

    @Test
    fun statusType3OpensTheStatusPageWithItsMessageAndClosesEveryScreenOpenedAfter() {
        server.reportStatus(3, "This app is under maintenance")
        val started = agree()
        val intents = app.awaitUntil { started().takeIf { it.of(MainActivity::class.java) != null && it.of(AppStatusActivity::class.java) != null } }
        val status = Robolectric.buildActivity(AppStatusActivity::class.java, intents.of(AppStatusActivity::class.java)).setup().get()
        // the page shows the server's message
        app.assertShows("This app is under maintenance", status.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView)
        // the main screen the splash asked for closes as it opens
        val main = Robolectric.buildActivity(MainActivity::class.java, intents.of(MainActivity::class.java)).create().get()
        assertTrue(main.isFinishing)
        assertFalse(status.isFinishing)
    }
}

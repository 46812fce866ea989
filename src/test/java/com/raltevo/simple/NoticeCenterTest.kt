package com.raltevo.simple

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raltevo.simple.module.notice.NoticeCenterActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.raltevo.simple.module.notice.detail.MsgDetailActivity
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The notice centre, which only a push notification's click opens. The push service never
 * delivers here, so the test plays its part and hands a message to the click handler the app
 * registered with it.
 */
@RunWith(AndroidJUnit4::class)
class NoticeCenterTest {

    private lateinit var app: Launcher
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun install() {
        app = Launcher()
        // the push agent outlives one test's app: forget the handler an earlier app registered
        PushAgent.getInstance(application).notificationClickHandler = null
    }

    @After
    fun stop() = app.stop()

    /** From the launcher to the main screen, then a click on a pushed notice opens the notice centre. */
    private fun openFromPush(): NoticeCenterActivity {
        val main = app.openMain().get()
        // The handler is registered some time after the main screen opens, so the test waits for
        // it instead of reading it once.
        val clickHandler = app.awaitUntil { PushAgent.getInstance(main).notificationClickHandler }
        return clickPush(clickHandler)
    }

    private fun clickPush(clickHandler: com.umeng.message.UmengNotificationClickHandler): NoticeCenterActivity {
        clickHandler.openActivity(application, UMessage().apply {
            title = "Notice 1"
            content = "pushed"
            // The notice id travels in the message's extras under "noticeId".
            extra = mapOf("noticeId" to "notice_1")
        })
        // Robolectric only records started intents, so the notice centre is built from the
        // recorded one to make it actually run.
        return Robolectric.buildActivity(NoticeCenterActivity::class.java, app.awaitUntil {
            // Other screens ahead of it in the queue are skipped and consumed.
            generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.component?.className == NoticeCenterActivity::class.java.name }
        }).setup().get()
    }

    /** The list's rows: the title of each and whether its unread mark shows. */
    private fun rows(notice: NoticeCenterActivity): List<Pair<String, Boolean>> =
        notice.binding!!.recyclerView.children.mapNotNull { row ->
            row.findViewById<TextView>(R.id.push_msg_title)?.let {
                // mapNotNull leaves out rows without a title view. A titled row must also have the
                // unread mark, or the !! fails.
                it.text.toString() to (row.findViewById<View>(R.id.tag_unread)!!.visibility == View.VISIBLE)
            }
        }.toList()

    private fun listRequests() = app.server.requests.filter { it.startsWith("/api/notice/list") }

    @Test
    fun pushClickOpensNoticesLoadsMoreAndAReadNoticeStaysRead() {
        val notice = openFromPush()
        assertTrue(app.seen(notice.binding!!.backButton) && app.showsOnWhite(notice.binding!!.backButton.drawable))
        val unread = listOf("Notice 1" to true, "Notice 2" to true, "Notice 3" to true)
        assertEquals(unread, app.awaitUntil { rows(notice).takeIf { it.size == 3 } })
        // So far there is exactly one list request, for the first page of ten.
        assertTrue(listRequests().single().contains("curPage=1&pageSize=10"))
        // pulling up loads the next page, which the stand-in's three notices leave empty
        app.idleFor(1000)
        // This returns true only if the refresh layout started a load.
        assertTrue(notice.binding!!.refreshLayout.autoLoadMore())
        app.idleFor(2000)
        app.awaitUntil { listRequests().getOrNull(1)?.takeIf { "curPage=2" in it } }
        // Each pass advances the clock 200 ms, until loading is over.
        app.awaitUntil { app.idleFor(200); notice.binding!!.refreshLayout.state.takeIf { it == RefreshState.None } }
        // The empty second page leaves the three rows as they were, with no duplicates.
        assertEquals(unread, rows(notice))
        // the header's tip shows the contact info the page fetched
        app.awaitUntil { notice.lastTitle }
        // Child 0 is the list's header, so notice rows start at child 1 and child 2 is "Notice 2".
        notice.binding!!.recyclerView.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog() as PhoneInfoDialog
        assertEquals("400-000-0000", dialog.findViewById<TextView>(R.id.phone_dialog_phone)!!.text.toString())
        assertEquals("9:00-18:00", dialog.findViewById<TextView>(R.id.phone_dialog_time)!!.text.toString())
        dialog.dismiss()
        // a tap on a notice marks it seen and opens its detail, which tells the server it is read
        app.idleFor(1000)
        notice.binding!!.recyclerView.getChildAt(2).performClick()
        val detail = app.follow(notice, MsgDetailActivity::class.java)
        assertEquals("Notice 2", detail.binding!!.titleText.text.toString())
        // its header: the close icon and the page's title
        assertTrue(app.seen(detail.binding!!.icon) && app.showsOnWhite(detail.binding!!.icon.drawable))
        app.assertShows(detail.getString(R.string.string_msg_detail), detail.findViewById(R.id.id_7f0902d4)!!)
        assertEquals("Message 2 for " + application.packageName, detail.binding!!.actionText.text.toString())
        app.awaitUntil { app.server.requests.firstOrNull { it.startsWith("/api/notice/read") } }
        app.idleFor(100)
        // Only the tapped notice loses its unread mark.
        assertEquals(listOf(true, false, true), rows(notice).map { it.second })
        // a second notification's click opens a new list, where the server marks that notice read
        notice.finish()
        val again = clickPush(PushAgent.getInstance(application).notificationClickHandler)
        assertEquals(listOf("Notice 1" to true, "Notice 2" to false, "Notice 3" to true),
            app.awaitUntil { rows(again).takeIf { it.size == 3 } })
    }

    @Test
    fun aFailingListShowsTheEmptyStateAndNoNetworkTheErrorState() {
        // the pay SDK turns a failed list request into an empty page: the page shows it as empty
        app.server.failing += "/api/notice/list"
        val notice = openFromPush()
        app.awaitUntil { listRequests().firstOrNull() }
        val binding = notice.binding!!
        app.awaitUntil { binding.emptyView.takeIf { it.visibility == View.VISIBLE } }
        // An empty list is not an error, so the error view stays hidden.
        assertEquals(View.GONE, binding.errorView.visibility)
        assertTrue(rows(notice).isEmpty())
        // with no network the page asks for nothing and shows its error view
        notice.finish()
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the page treats itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = clickPush(PushAgent.getInstance(application).notificationClickHandler)
        app.awaitUntil { offline.binding!!.errorView.takeIf { it.visibility == View.VISIBLE } }
        // The count is still the single request from the failing page, so the offline page sent
        // none.
        assertEquals(1, listRequests().size)
    }
}

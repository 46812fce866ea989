package com.raltevo.simple

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.module.history.TextTranslationHistoryActivity
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import standin.TtsStandIn

/** From the launcher, translations are kept in the text history and the favourites. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "zh-rCN")
class HistoryAndFavouritesTest {

    private lateinit var app: Launcher
    private lateinit var main: MainActivity
    private lateinit var page: TextTranslationPage
    private val binding get() = page.binding!!

    @Before
    fun install() {
        app = Launcher()
        // Every clip the shadow player is given reports 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() = app.stop()

    /** Opens the text page and translates each of [texts] in turn. */
    private fun translate(vararg texts: String) {
        main = app.openMain().get()
        // The text page is a fragment of the main screen; single() fails if it is missing or
        // doubled.
        page = main.supportFragmentManager.fragments.filterIsInstance<TextTranslationPage>().single()
        for (text in texts) {
            binding.inputEdit!!.setText(text)
            app.click(binding.actionButton!!)
            // The reply is "[zh] " plus the reversed text ("hello" gives "[zh] olleh"); waiting
            // for that exact text keeps an earlier translation from passing.
            app.awaitUntil { binding.errorMessage!!.text.toString().takeIf { it == "[zh] " + text.reversed() } }
        }
    }

    /** The rows of [list] that show a source text, by that text. */
    private fun rows(list: RecyclerView, textId: Int): Map<String, View> =
        list.children.mapNotNull { row -> row.findViewById<TextView>(textId)?.let { it.text.toString() to row } }.toMap()

    /**
     * Throws if the clipboard holds nothing.
     */
    private fun clipboard(): String =
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun historyPagesOpensAndDeletesTranslations() {
        // nine earlier translations: with the two below the history fills its first page of ten
        repeat(9) { TextHistoryRepo.getDao().insert(TextTransHistoryBean("en", "zh", "earlier $it", "[zh] $it")) }
        translate("hello", "world")
        // the text page's full screen shows the translation
        app.click(binding.copyImage!!)
        val full = app.follow(main, LandscapeScreenShowActivity::class.java)
        assertEquals("[zh] dlrow", full.binding!!.contentText!!.text.toString())
        // share
        app.click(binding.shareImage!!)
        // Skips other started screens until the chooser.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("[zh] dlrow", shared.getStringExtra(Intent.EXTRA_TEXT))

        app.click(binding.historyButton!!)
        val history = app.follow(main, TextTranslationHistoryActivity::class.java)
        val list = history.binding!!.recyclerView
        // The first page holds 10 of the 11 rows.
        app.awaitUntil { history.adapter!!.itemCount.takeIf { it == 10 } }
        // dragging past the end of the list loads the next page
        list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
        list.scrollBy(0, 5000)
        list.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        app.idleFor(1000)
        app.awaitUntil { history.adapter!!.itemCount.takeIf { it == 11 } }
        // Back to the top, where the two newest rows are laid out and rows() can find them.
        list.scrollToPosition(0)
        val both = app.awaitUntil { rows(list, R.id.srcContentTv).takeIf { "hello" in it && "world" in it } }
        // a row opens the detail page: copy, star, full screen
        app.click(both.getValue("hello"))
        val detail = app.follow(history, CollectAndHistoryResultActivity::class.java)
        assertEquals("hello", detail.binding!!.titleText.text.toString())
        assertEquals("[zh] olleh", detail.binding!!.subtitleText.text.toString())
        // On the detail page deleteButton copies the translation, as the clipboard check shows.
        app.click(detail.binding!!.deleteButton)
        assertEquals("[zh] olleh", clipboard())
        app.click(detail.binding!!.favoriteButton)
        app.awaitUntil { detail.binding!!.favoriteButton.isSelected.takeIf { it } }
        assertEquals(listOf("hello"), TextTransCollectDaoProvider().getAll().map { it.srcContent })
        // Here shareButton opens the full screen.
        app.click(detail.binding!!.shareButton)
        assertEquals("[zh] olleh", app.follow(detail, LandscapeScreenShowActivity::class.java).binding!!.contentText!!.text.toString())

        // long press: cancelling the confirm keeps the row, confirming deletes it
        fun deleteDialog(row: View): View {
            // Lets the debounce interval pass before the long press.
            app.idleFor(1000)
            row.findViewById<View>(R.id.clickContainer)!!.performLongClick()
            app.idle()
            history.popupWindow!!.contentView.findViewById<View>(R.id.iv_cancel)!!.performClick()
            // The newest confirm, as a cancelled one may still be attached.
            return app.awaitUntil { history.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().lastOrNull()?.view }
        }
        val dialog = deleteDialog(both.getValue("world"))
        // its window is transparent: the dialog's own white card shows the question and the two buttons' words
        assertEquals(Color.WHITE, (dialog.background as ColorDrawable).color)
        for ((id, text) in listOf(R.id.tv_title to R.string.warning_history_delete, R.id.negativeButton to R.string.str_cancel, R.id.positiveButton to R.string.string_confirm)) {
            app.assertShows(history.getString(text), dialog.findViewById(id)!!)
        }
        app.click(dialog.findViewById<View>(R.id.negativeButton)!!)
        // Cancelling left all 11 rows.
        assertEquals(11, TextHistoryRepo.getDao().getAll().size)
        app.click(deleteDialog(both.getValue("world")).findViewById<View>(R.id.positiveButton)!!)
        app.awaitUntil { rows(list, R.id.srcContentTv).takeIf { "world" !in it && "hello" in it } }
        // Newest first: hello, then the nine earlier rows from 8 down to 0; world is gone.
        assertEquals(listOf("hello") + (8 downTo 0).map { "earlier $it" }, TextHistoryRepo.getDao().getAll().map { it.srcContent })
    }

    @Test
    fun recentListAndFavouritesOpenAndRemoveTranslations() {
        translate("hello")
        app.click(binding.starButton!!)
        // Waits until exactly one favourite exists.
        app.awaitUntil { TextTransCollectDaoProvider().getAll().singleOrNull() }
        // closing the result shows the recent translations on the text page: a tap opens one, a long press deletes it
        app.click(binding.closeButton!!)
        val recent = app.awaitUntil { rows(binding.historyList!!, R.id.srcContentTv)["hello"] }
        app.click(recent)
        assertEquals("[zh] olleh", app.follow(main, CollectAndHistoryResultActivity::class.java).binding!!.subtitleText.text.toString())
        recent.performLongClick()
        // On the recent list the popup's iv_cancel deletes with no confirm.
        page.popup!!.contentView.findViewById<View>(R.id.iv_cancel)!!.performClick()
        app.awaitUntil { TextHistoryRepo.getDao().getAll().takeIf { it.isEmpty() } }
        // The recent list is empty as soon as the rows are gone.
        assertEquals(0, page.historyAdapter!!.itemCount)

        // the favourite stays, on home page 1
        main.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        app.idle()
        val favourites = main.supportFragmentManager.fragments.filterIsInstance<HomeCollectFragment>().single()
        val list = favourites.binding!!.recyclerView
        val row = app.awaitUntil { rows(list, R.id.tv_item_src_content)["hello"] }
        app.click(row)
        val detail = app.follow(main, CollectAndHistoryResultActivity::class.java)
        assertEquals("[zh] olleh", detail.binding!!.subtitleText.text.toString())
        assertTrue(detail.binding!!.favoriteButton.isSelected)
        // play
        app.click(row.findViewById<View>(R.id.flPlayRoot)!!)
        awaitPlaying()

        app.idleFor(1000)
        // The debounce interval passes before the long press.
        row.findViewById<View>(R.id.container)!!.performLongClick()
        app.idle()
        favourites.popupWindow!!.contentView.findViewById<View>(R.id.iv_cancel)!!.performClick()
        val dialog = app.awaitUntil { favourites.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().lastOrNull()?.view }
        app.click(dialog.findViewById<View>(R.id.positiveButton)!!)
        app.awaitUntil { rows(list, R.id.tv_item_src_content).takeIf { it.isEmpty() } }
        // The favourite is gone from the store, not just from the list.
        assertEquals(0, TextTransCollectDaoProvider().getAll().size)
    }

    private fun speeches() = app.server.requests.count { it.startsWith(TtsStandIn.PATH) }

    /** The shared player plays a new clip (the shadow player plays any file). */
    private fun awaitPlaying() =
        app.awaitUntil { AudioPlayer.getInstance().holder.mediaPlayer?.isPlaying?.takeIf { it } }

    @Test
    fun speakingAndPlayingWaitForALogin() {
        translate("hello")
        // logged out, the speak button opens the login instead of speaking
        app.click(binding.speakButton!!)
        app.logIn(main)
        // No speech was fetched while logged out.
        assertEquals(0, speeches())
        app.click(binding.speakButton!!)
        awaitPlaying()
        assertEquals(1, speeches())
        // a history row plays its translation (from the file the text page's speech left)
        AudioPlayer.getInstance().stop()
        app.click(binding.historyButton!!)
        val history = app.follow(main, TextTranslationHistoryActivity::class.java)
        val row = app.awaitUntil { rows(history.binding!!.recyclerView, R.id.srcContentTv)["hello"] }
        app.click(row.findViewById<View>(R.id.resultContainer)!!)
        awaitPlaying()
        // and so does the detail page's speaker
        AudioPlayer.getInstance().stop()
        app.click(row)
        val detail = app.follow(history, CollectAndHistoryResultActivity::class.java)
        val speaker = detail.findViewById<View>(R.id.id_7f0900fc)!!
        // its animations are hidden until it speaks: the speaker's own icon shows
        assertTrue(app.seen(speaker) && app.showsOnWhite(speaker.background))
        app.click(speaker)
        awaitPlaying()
    }
}

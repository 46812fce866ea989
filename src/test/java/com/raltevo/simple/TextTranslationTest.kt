package com.raltevo.simple

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.TranslationStandIn

/** From the launcher, home page 0 translates typed text between the picked languages. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "zh-rCN")
class TextTranslationTest {

    private lateinit var app: Launcher
    private lateinit var main: MainActivity
    private lateinit var binding: FragmentTranslateBinding

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() {
        TranslationStandIn.refusing.clear()
        app.stop()
    }

    private fun openPage() {
        main = app.openMain().get()
        val page = main.supportFragmentManager.fragments.filterIsInstance<TextTranslationPage>().single()
        binding = page.binding!!
        // The start may open the paywall on its own, so those launches are drained here and later
        // checks see only what the test caused.
        app.idleFor(1000)
        paywallOpened()
    }

    private fun click(view: View) {
        app.idleFor(1000)
        view.performClick()
    }

    private fun translate(text: String) {
        binding.inputEdit!!.setText(text)
        click(binding.actionButton!!)
    }

    /** Waits for the page's result panel to show [expected]. */
    private fun awaitResult(expected: String) =
        app.awaitUntil { binding.errorMessage!!.text.toString().takeIf { it == expected } }

    /**
     * Counts only the requests that reach the server; a kept result or a press stopped by a gate
     * sends none.
     */
    private fun translations() = app.server.requests.count { it.startsWith("/translate/text") }

    /** Whether the page sent the user to the paywall since the last call (the start may open it too). */
    private fun paywallOpened(): Boolean =
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
            .any { it.component?.className == SubMultiProductsActivity::class.java.name }

    @Test
    fun typedTextIsTranslatedKeptInHistoryAndCollected() {
        openPage()
        translate("hello")
        awaitResult("[zh] olleh")
        // on the default screen the result panel shows the translation and its buttons, the speaker on the white page
        for (view in listOf(binding.errorTitle, binding.errorMessage, binding.speakButton, binding.copyImage, binding.shareImage, binding.starButton, binding.copyButton)) {
            assertTrue(app.seen(view!!))
        }
        assertTrue(app.showsOnWhite(binding.speakButton!!.drawable))
        assertEquals(binding.sourceLabel!!.text.toString(), binding.errorTitle!!.text.toString())
        // The history row is written off the main thread, so the test waits for it instead of
        // reading it once.
        val history = app.awaitUntil { TextHistoryRepo.getDao().getAll().firstOrNull()?.takeIf { it.srcContent == "hello" } }
        assertEquals("[zh] olleh", history.dstContent)
        // the star collects the shown translation, tied to its history row
        click(binding.starButton!!)

        // Matching on historyId checks that the collect belongs to the row just stored.
        val collected = app.awaitUntil { TextTransCollectDaoProvider().getAll().firstOrNull()?.takeIf { it.historyId == history.historyId } }
        assertEquals("[zh] olleh", collected.dstContent)
        assertTrue(binding.starButton!!.isSelected)
    }

    /** Opens the picker behind [label] and waits for its rows (each with its language name). */
    private fun openPicker(label: View): Pair<DialogLanguageLayoutBinding, () -> List<Pair<View, String>>> {
        click(label)
        val page = main.supportFragmentManager.fragments.filterIsInstance<TextTranslationPage>().single()
        val dialog = app.awaitUntil { page.childFragmentManager.fragments.filterIsInstance<BottomDialog>().lastOrNull()?.binding }
        // Rows are read again on each call, because the list rebinds after loading and searching;
        // rows without a language name are skipped.
        val rows = { dialog.recyclerView.children.mapNotNull { row -> row.findViewById<TextView>(R.id.device_text)?.let { row to it.text.toString() } }.toList() }
        // More than two rows means the language list has loaded.
        app.awaitUntil { rows().takeIf { it.size > 2 } }
        return dialog to rows
    }

    /** Opens the picker behind [label], searches it for [query] and picks the first match. */
    private fun pick(label: View, query: String): String {
        val (dialog, rows) = openPicker(label)
        dialog.searchInput.setText(query)
        app.idleFor(400)
        // the search leaves only the matching languages
        val (row, name) = app.awaitUntil { rows().takeIf { it.isNotEmpty() && it.all { (_, text) -> query in text } } }.first()
        row.performClick()
        app.idle()
        return name
    }

    @Test
    fun languagesArePickedFromSearchedLists() {
        openPage()
        // the page names its labels the other way round: sourceLabel, after the swap icon, is the target's
        val target = pick(binding.sourceLabel!!, "法")
        val source = pick(binding.targetLabel!!, "日")
        assertEquals(target, binding.sourceLabel!!.text.toString())
        assertEquals(source, binding.targetLabel!!.text.toString())
        translate("hello")
        awaitResult("[fr] olleh")
        // the result panel is headed by the target's name, the translated input by the source's
        assertEquals(target, binding.errorTitle!!.text.toString())
        assertEquals(source, binding.resultText!!.text.toString())
    }

    @Test
    fun autoDetectRefusesAnInputWhoseLanguageIsUndetermined() {
        openPage()
        binding.inputEdit!!.setText("hello")
        // the source picker offers auto-detect; the stand-in identifier answers "undetermined"
        val (_, rows) = openPicker(binding.targetLabel!!)
        // Auto-detect is the row named by ts_main_text_check_language.
        rows().first { (_, name) -> name == main.getString(R.string.ts_main_text_check_language) }.first.performClick()
        app.idle()
        assertTrue(ShadowToast.showedToast(main.getString(R.string.ts_language_check_error)))
    }

    @Test
    fun aCollectThatCannotBeStoredLeavesTheStarOff() {
        openPage()
        translate("hello")
        awaitResult("[zh] olleh")
        val database = AppDatabase.getDatabase(main).openHelper.writableDatabase
        // Renaming the table makes the collect's insert fail without touching the page; the
        // finally block restores it so teardown still finds the table.
        database.execSQL("ALTER TABLE text_trans_collect_table RENAME TO collect_out_of_reach")
        try {
            click(binding.starButton!!)
            app.idleFor(1000)
        } finally {
            database.execSQL("ALTER TABLE collect_out_of_reach RENAME TO text_trans_collect_table")
        }
        assertFalse(binding.starButton!!.isSelected)
        assertFalse(ShadowToast.showedToast(main.getString(R.string.ts_trans_collect_success)))
    }

    @Test
    fun theSameTextAgainLeavesNoLoadingDialog() {
        openPage()
        translate("hello")
        awaitResult("[zh] olleh")
        // the kept result is shown at once: the loading dialog is shown and dismissed in one go
        translate("hello")
        app.idleFor(1000)
        val page = main.supportFragmentManager.fragments.filterIsInstance<TextTranslationPage>().single()
        // A dialog that was dismissed and one that was never created both count as not showing.
        assertFalse(page.loadingDialog!!.dialog?.isShowing == true)
        // Still one request: the second answer came from the kept result, not the server.
        assertEquals(1, translations())
    }

    @Test
    fun emptyInputIsNotSent() {
        openPage()
        translate("")
        app.idleFor(1000)
        assertEquals(0, translations())
        // Empty input neither sends a request nor counts as a use that would open the paywall.
        assertFalse(paywallOpened())
    }

    @Test
    fun afterThreeFreeUsesTheUserIsSentToThePaywall() {
        openPage()
        for (text in listOf("one", "two", "three")) {
            translate(text)
            awaitResult("[zh] " + text.reversed())
        }
        assertFalse(paywallOpened())
        // The fourth use is stopped before sending, so the request count stays at three.
        translate("four")
        app.idleFor(1000)
        assertTrue(paywallOpened())
        assertEquals(3, translations())
    }

    @Test
    fun aRefusedTranslationSendsTheUserToThePaywall() {
        TranslationStandIn.refusing += "/translate/text"
        openPage()
        translate("hello")
        app.awaitUntil { paywallOpened().takeIf { it } }
        assertEquals(1, translations())
    }

    @Test
    fun onlySubscribersCopyTheTranslation() {
        openPage()
        translate("hello")
        awaitResult("[zh] olleh")
        // An unpaid user's copy opens the paywall instead of copying.
        click(binding.copyButton)
        assertTrue(paywallOpened())
        app.stop()
        // a paid user (the stand-in's switch) copies the shown translation
        app = Launcher().also { it.server.vip = true }
        openPage()
        translate("hello")
        awaitResult("[zh] olleh")
        click(binding.copyButton)
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals("[zh] olleh", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(paywallOpened())
    }
}

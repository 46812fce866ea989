package com.raltevo.simple

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The language picker of the other pages (here simultaneous interpretation's) and its search. */
@RunWith(AndroidJUnit4::class)
class LanguageDialogTest {

    private lateinit var app: Launcher

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun simultaneousPickerMarksTheLanguageSearchesAfterTypingPausesAndClears() {
        val main = app.openMain().get()
        app.idleFor(1000)
        main.binding!!.secondTabContainer!!.performClick()
        app.idleFor(250)
        val screen = Robolectric.buildActivity(SimultaneousTranslationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The fragment may sit inside another fragment, so all nested managers are searched until
        // it has a view.
        val page = app.awaitUntil { screen.supportFragmentManager.all().filterIsInstance<SimultaneousTranslationFragment>().firstOrNull()?.takeIf { it.binding != null } }
        // The debounce interval passes before the tap.
        app.idleFor(1000)
        page.binding!!.tvDstLang!!.performClick()
        val dialog = app.awaitUntil { page.childFragmentManager.fragments.filterIsInstance<LanguageChoiceDialog>().firstOrNull()?.takeIf { it.binding != null } }
        val shown = { dialog.languageAdapter!!.items.map { it.name } }
        // The full list, once loaded.
        val all = app.awaitUntil { shown().takeIf { it.isNotEmpty() } }
        // the page's target language is the marked one
        assertEquals(listOf(page.defaultLanguage.name), dialog.languageAdapter!!.items.filter { it.isSelected() }.map { it.name })

        val binding = dialog.binding!!
        // Upper-cased, to show the search ignores case.
        val query = main.getString(R.string.ts_yd_fr).uppercase()
        binding.searchInput.setText(query)
        // The clear button shows as soon as there is text.
        assertEquals(View.VISIBLE, binding.clearButton.visibility)
        app.idleFor(100)
        // 100 ms after typing, the list is still unfiltered.
        assertEquals(all, shown())
        // the search runs once typing has paused, ignoring case
        app.idleFor(300)
        assertEquals(all.filter { query.lowercase() in it.lowercase() }, shown())
        // Fails if the search matched nothing or matched everything.
        assertTrue(shown().size in 1 until all.size)

        // No language name contains "#".
        binding.searchInput.setText("#")
        app.idleFor(400)
        assertEquals(emptyList<String>(), shown())

        // clearing the field hides its button, drops the focus and brings the whole list back
        assertTrue(binding.searchInput.requestFocus())
        // The debounce interval passes before the clear tap.
        app.idleFor(1000)
        binding.clearButton.performClick()
        assertEquals("", binding.searchInput.text.toString())
        assertEquals(View.GONE, binding.clearButton.visibility)
        assertFalse(binding.searchInput.hasFocus())
        app.idleFor(400)
        assertEquals(all, shown())
    }
}

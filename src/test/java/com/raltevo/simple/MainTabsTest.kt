package com.raltevo.simple

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.raltevo.simple.module.document.DocumentTransActivity
import com.raltevo.simple.module.home.HomeFragment
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity
import com.raltevo.simple.module.voice.VoiceTranslationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** From the launcher, the main screen's home pages and its bottom tabs. */
@RunWith(AndroidJUnit4::class)
class MainTabsTest {

    private lateinit var app: Launcher

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stopServer() = app.stop()

    private fun idle() = app.idle()

    private fun openMain() = app.openMain()

    @Test
    fun homeShowsThreePagesSwitchedByTheirTabs() {
        val main = openMain().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(3, tabs.tabCount)
        assertEquals(HomeFragment.INITIAL_TAB_INDEX, pager.currentItem)
        for (index in 2 downTo 0) {
            tabs.getTabAt(index)!!.select()
            // idle() lets the pager settle, so currentItem is read after the switch.
            idle()
            assertEquals(index, pager.currentItem)
        }
    }

    @Test
    fun bottomTabsOpenTheirScreensAndMoveTheHighlight() {
        val controller = openMain()
        val main = controller.get()
        val binding = main.binding!!
        // The fourth tab is highlighted on arrival and again after each return.
        assertTrue(binding.fourthTabIcon!!.isSelected)
        val expected = listOf(
            binding.firstTabContainer to VoiceTranslationActivity::class.java,
            binding.secondTabContainer to SimultaneousTranslationActivity::class.java,
            binding.thirdTabContainer to DocumentTransActivity::class.java,
        )
        for ((tab, screen) in expected) {
            // the tabs ignore taps closer than the click interval to the last one (clock starts near 0)
            app.idleFor(1000)
            tab!!.performClick()
            assertFalse(binding.fourthTabIcon!!.isSelected)
            // The started screen is read only after 250 ms of clock have passed.
            app.idleFor(250)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
            // Pausing and resuming stand for coming back from the started screen, which restores
            // the fourth tab's highlight.
            controller.pause().resume()
            assertTrue(binding.fourthTabIcon!!.isSelected)
        }
    }
}

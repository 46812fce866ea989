package com.raltevo.simple

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.raltevo.simple.module.document.DocumentTransActivity
import com.raltevo.simple.module.home.HomeFragment
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity
import com.raltevo.simple.module.splash.SplashActivity
import com.raltevo.simple.module.voice.VoiceTranslationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** J2: from the launcher, the main screen's home pages and its bottom tabs. */
@RunWith(AndroidJUnit4::class)
class MainTabsTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        CacheStore.INSTANCE.preferences().edit().clear().commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openMain(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).agreeButton.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(splash).nextStartedActivity?.let {
                return Robolectric.buildActivity(MainActivity::class.java, it).setup()
            }
            Thread.sleep(20)
        }
        throw AssertionError("the splash never started the main screen")
    }

    @Test
    fun homeShowsThreePagesSwitchedByTheirTabs() {
        val main = openMain().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(3, tabs.tabCount)
        assertEquals(HomeFragment.INITIAL_TAB_INDEX, pager.currentItem)
        for (index in 2 downTo 0) {
            tabs.getTabAt(index)!!.select()
            idle()
            assertEquals(index, pager.currentItem)
        }
    }

    @Test
    fun bottomTabsOpenTheirScreensAndMoveTheHighlight() {
        val controller = openMain()
        val main = controller.get()
        val binding = main.binding!!
        assertTrue(binding.fourthTabIcon!!.isSelected)
        val expected = listOf(
            binding.firstTabContainer to VoiceTranslationActivity::class.java,
            binding.secondTabContainer to SimultaneousTranslationActivity::class.java,
            binding.thirdTabContainer to DocumentTransActivity::class.java,
        )
        for ((tab, screen) in expected) {
            // the tabs ignore taps closer than the click interval to the last one (clock starts near 0)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            tab!!.performClick()
            assertFalse(binding.fourthTabIcon!!.isSelected)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
            controller.pause().resume()
            assertTrue(binding.fourthTabIcon!!.isSelected)
        }
    }
}

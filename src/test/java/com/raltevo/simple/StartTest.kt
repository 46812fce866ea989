package com.raltevo.simple

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.subscribe.UserManager
import com.raltevo.simple.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher's privacy agreement, agree and decline. */
@RunWith(AndroidJUnit4::class)
class StartTest {

    private lateinit var app: Launcher
    private val server get() = app.server

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stopServer() = app.stop()

    /**
     * Every test starts from a fresh install with no consent stored, so the privacy dialog must be
     * showing.
     */
    private fun launch(): Pair<SplashActivity, PrivacyDialog> =
        app.launch().also { assertTrue(it.second.isShowing) }

    @Test
    fun agreeingStartsTheServicesAndReachesTheMainScreen() {
        val (splash, dialog) = launch()
        dialog.agreeButton.performClick()
        val started = app.nextScreen(splash)
        assertEquals(MainActivity::class.java.name, started)
        assertTrue(server.requests.any { it.startsWith("/api/v2/user/login") })
        // the splash preloads the product pages of an unpaid user
        assertTrue(server.requests.any { it.startsWith("/api/v1/sku/skuAll") })
        assertFalse(UserManager.isVip())
        // consent is kept: the next start shows no dialog
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The latest dialog is still the first one, so this start showed none.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals(MainActivity::class.java.name, app.nextScreen(again))
    }

    @Test
    fun aFailingBackendStillReachesTheMainScreenUnpaid() {
        // The "/api/" prefix makes every backend call fail, including login and the product
        // preload.
        server.failing += "/api/"
        val (splash, dialog) = launch()
        dialog.agreeButton.performClick()
        assertEquals(MainActivity::class.java.name, app.nextScreen(splash))
        assertFalse(UserManager.isVip())
    }

    @Test
    fun decliningClosesTheSplashWithoutStartingServices() {
        val (splash, dialog) = launch()
        dialog.disagreeButton.performClick()
        // Lets the finish and the dismissal run before they are checked.
        app.idle()
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isShowing)
        // Not even login is sent: declining starts no services at all.
        assertTrue(server.requests.isEmpty())
    }
}

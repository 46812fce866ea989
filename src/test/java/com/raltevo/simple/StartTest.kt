package com.raltevo.simple

import android.os.Looper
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
import standin.StandInServer

/** J1: the launcher's privacy agreement, agree and decline. */
@RunWith(AndroidJUnit4::class)
class StartTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        // the store outlives one test's application: each test starts from a fresh install
        CacheStore.INSTANCE.preferences().edit().clear().commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun launch(): Pair<SplashActivity, PrivacyDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        return splash to dialog
    }

    @Test
    fun agreeingStartsTheServicesAndReachesTheMainScreen() {
        val (splash, dialog) = launch()
        dialog.agreeButton.performClick()
        val started = awaitStartedActivity(splash)
        assertEquals(MainActivity::class.java.name, started)
        assertTrue(server.requests.any { it.startsWith("/api/v2/user/login") })
        // the splash preloads the product pages of an unpaid user
        assertTrue(server.requests.any { it.startsWith("/api/v1/sku/skuAll") })
        assertFalse(UserManager.isVip())
        // consent is kept: the next start shows no dialog
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals(MainActivity::class.java.name, awaitStartedActivity(again))
    }

    @Test
    fun aFailingBackendStillReachesTheMainScreenUnpaid() {
        server.failing += "/api/"
        val (splash, dialog) = launch()
        dialog.agreeButton.performClick()
        assertEquals(MainActivity::class.java.name, awaitStartedActivity(splash))
        assertFalse(UserManager.isVip())
    }

    @Test
    fun decliningClosesTheSplashWithoutStartingServices() {
        val (splash, dialog) = launch()
        dialog.disagreeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isShowing)
        assertTrue(server.requests.isEmpty())
    }

    private fun awaitStartedActivity(activity: SplashActivity): String? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }
}

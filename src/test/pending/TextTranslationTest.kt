package com.raltevo.simple

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raltevo.simple.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** J3: from the launcher, home page 0 translates typed text through the translation API. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "zh-rCN")
class TextTranslationTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        CacheStore.INSTANCE.preferences().edit().clear().commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).agreeButton.performClick()
        return awaitUntil { shadowOf(splash).nextStartedActivity }
            .let { Robolectric.buildActivity(MainActivity::class.java, it).setup().get() }
    }

    private fun <T : Any> awaitUntil(probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun typedTextIsTranslatedByTheServer() {
        val main = openMain()
        val page = main.supportFragmentManager.fragments.filterIsInstance<TextTranslationPage>().single()
        val binding = page.binding!!
        binding.inputEdit!!.setText("hello")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        binding.actionButton!!.performClick()
        // the page shows the result in its result panel (errorBanner: title = target, message = text)
        awaitUntil { binding.errorMessage!!.text.toString().takeIf { it.contains("olleh") } }
        assertTrue(server.requests.any { it.startsWith("/translate/text") })
    }
}

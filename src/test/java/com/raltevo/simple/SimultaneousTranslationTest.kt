package com.raltevo.simple

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.youdao.ydasr.AsrManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager
import standin.TranslationStandIn
import java.io.File

/** From the launcher, simultaneous interpretation streams speech into translated rows. */
@RunWith(AndroidJUnit4::class)
class SimultaneousTranslationTest {

    private lateinit var app: Launcher
    private lateinit var main: MainActivity
    private lateinit var screen: SimultaneousTranslationActivity
    private lateinit var page: SimultaneousTranslationFragment

    @Before
    fun install() {
        app = Launcher()
        app.microphoneHearsATone()
    }

    @After
    fun stop() = app.stop()

    private fun openScreen() {
        app.idleFor(1000)
        main.binding!!.secondTabContainer!!.performClick()
        app.idleFor(250)
        screen = app.follow(main, SimultaneousTranslationActivity::class.java)
        page = screen.supportFragmentManager.fragments.filterIsInstance<SimultaneousTranslationFragment>().single()
    }

    /** With the microphone allowed, the page opens and its first start asks the user to log in. */
    private fun openLoggedIn() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = app.openMain().get()
        openScreen()
        app.click(page.binding!!.ivSwitch!!)
        app.logIn(screen)
    }

    /** Whether the app opened the paywall since the last call (the start may open it too). */
    private fun paywallOpened() = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        .any { it.component?.className == SubMultiProductsActivity::class.java.name }

    private fun recording() = page.binding!!.ivSwitch!!.visibility != View.VISIBLE

    /** The recogniser's socket opens: the session's timers start. */
    private fun socketOpens() {
        AsrManager.INSTANCE!!.mAsrListener.onAsrStart()
        app.idle()
    }

    private fun hear(text: String, final: Boolean = true) = app.hear(text, TranslationStandIn.translationOf(text, "fr"), final)

    /** The source texts of the list's rows. */
    private fun rows() = page.adapter.entities.map { it.srcContent }

    /** The row shown for [text], once the list has been laid out. */
    private fun row(text: String): View = app.awaitUntil {
        app.idleFor(20)
        page.binding!!.recyclerView!!.children.firstOrNull { it.findViewById<TextView>(R.id.tv_sim_src_view)!!.text.toString() == text }
    }

    @Test
    fun startStreamsResultsIntoRowsThatAreSelectedCopiedAndDeleted() {
        main = app.openMain().get()
        // a target picked on one visit is restored on the next, and sent
        openScreen()
        val french = screen.getString(R.string.ts_yd_fr)
        app.pick(page, page.binding!!.tvDstLang!!, french)
        screen.finish()
        openScreen()
        val binding = page.binding!!
        // the title bar lies inside the window, under a status-bar spacer as tall as the inset (none here)
        assertTrue(listOf(binding.ivBack!!, binding.tvSrcLang!!, binding.ivSwitch!!, binding.tvDstLang!!).all(app::seen))
        assertEquals(french, binding.tvDstLang!!.text.toString())
        val japanese = screen.getString(R.string.ts_yd_ja)
        app.pick(page, binding.tvSrcLang!!, japanese)
        assertEquals(japanese, binding.tvSrcLang!!.text.toString())

        app.click(binding.ivSwitch!!)
        app.grantAsked(screen, Manifest.permission.RECORD_AUDIO)
        app.grantAsked(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.click(binding.ivSwitch!!)
        app.logIn(screen)
        app.click(binding.ivSwitch!!)
        assertTrue(recording())
        assertEquals("ja", AsrManager.INSTANCE!!.mAsrParams.mParas["from"])
        assertEquals("fr", AsrManager.INSTANCE!!.mAsrParams.mParas["to"])
        val wav = File(screen.cacheDir, "ydspeech/audio_temp.wav")
        app.awaitUntil { wav.length().takeIf { it > 44 + 3200 } }
        // no socket could be signed: the page keeps listening until stopped
        assertFalse(app.server.requests.any { it.startsWith("/stream_speech_trans") })

        socketOpens()
        hear("good morning")
        assertEquals("good morning", binding.tvSrcText!!.text.toString())
        assertEquals(TranslationStandIn.translationOf("good morning", "fr"), binding.tvDstText!!.text.toString())
        // the next result commits the finished sentence as a row
        hear("see you")
        app.awaitEquals(listOf("good morning")) { rows() }
        // tapping the wave stops, and commits what it was showing
        app.click(binding.waveView!!)
        assertFalse(recording())
        app.awaitEquals(listOf("good morning", "see you")) { rows() }

        // a tap opens multi-select, a second one selects the row; copy, then delete, the selection
        app.click(row("good morning"))
        app.click(row("good morning"))
        assertTrue(row("good morning").findViewById<View>(R.id.view_state)!!.isSelected)
        app.click(binding.controlPanel!!.tertiaryImage)
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("good morning\n" + TranslationStandIn.translationOf("good morning", "fr") + "\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
        app.click(binding.controlPanel!!.secondaryImage)
        app.awaitEquals(listOf("see you")) { rows() }
    }

    @Test
    fun theSessionStopsOnItsTimersAndTheFreeUsesEndInThePaywall() {
        openLoggedIn()
        val binding = page.binding!!

        // results keep a session going for at most 60 s
        app.click(binding.ivSwitch!!)
        socketOpens()
        repeat(11) {
            app.idleFor(5000)
            hear("part $it", final = false)
            assertTrue(recording())
        }
        app.idleFor(5000)
        assertFalse(recording())
        // and 6 s without a result end it
        app.click(binding.ivSwitch!!)
        socketOpens()
        hear("part", final = false)
        app.idleFor(5900)
        assertTrue(recording())
        app.idleFor(200)
        assertFalse(recording())
        assertEquals(emptyList<String>(), rows())

        // the third committed row uses the last free use: the session stops, the next start pays
        paywallOpened()
        app.click(binding.ivSwitch!!)
        socketOpens()
        for (text in listOf("one", "two", "three", "four")) hear(text)
        assertFalse(recording())
        app.awaitEquals(listOf("one", "two", "three")) { rows() }
        assertFalse(paywallOpened())
        app.click(binding.ivSwitch!!)
        app.awaitUntil { paywallOpened().takeIf { it } }
        assertFalse(recording())
    }

    @Test
    fun aSessionThatTimesOutKeepsItsLastFinishedSentence() {
        openLoggedIn()
        app.click(page.binding!!.ivSwitch!!)
        socketOpens()
        hear("good night")
        app.idleFor(6100)
        assertFalse(recording())
        assertEquals(listOf("good night"), rows())
    }

    @Test
    @Config(shadows = [HeadsetAudioManager::class])
    fun aSessionStoppedBeforeTheHeadsetAnswersReleasesItsAudioLink() {
        openLoggedIn()
        app.click(page.binding!!.ivSwitch!!)
        app.click(page.binding!!.waveView!!)
        assertFalse(recording())
        // the headset never reported its link connected, and each link asked for is released
        assertEquals(1, HeadsetAudioManager.asked)
        assertEquals(1, HeadsetAudioManager.released)
    }
}

/** A Bluetooth headset that can carry audio off a call; counts the SCO links asked for and released. */
@Implements(AudioManager::class)
class HeadsetAudioManager : ShadowAudioManager() {
    @Implementation
    override fun isBluetoothScoAvailableOffCall() = true

    @Implementation
    protected fun startBluetoothSco() {
        asked++
    }

    @Implementation
    protected fun stopBluetoothSco() {
        released++
    }

    companion object {
        var asked = 0
        var released = 0
    }
}

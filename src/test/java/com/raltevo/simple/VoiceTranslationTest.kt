package com.raltevo.simple

import android.Manifest
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.voice.VoiceTranslationActivity
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.AsrParams
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.TranslationStandIn
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * From the launcher, the voice page records while a microphone is held, translates
 * what the recogniser heard, and lists, plays, deletes and clears the translations.
 */
@RunWith(AndroidJUnit4::class)
class VoiceTranslationTest {

    private lateinit var app: Launcher
    private lateinit var voice: VoiceTranslationActivity
    private lateinit var page: VoiceTranslationFragment

    @Before
    fun install() {
        app = Launcher()
        // The microphone hears a tone, so the recorder writes audio that is not silent.
        app.microphoneHearsATone()
        // Every media source lasts 1000 ms with no preparation delay, so playback ends after about
        // a second of idling.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() = app.stop()

    private fun openVoice(autoPlay: Boolean = false) {
        val main = app.openMain().get()
        if (autoPlay) {
            // the settings page turns auto-play on
            main.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
            val settings = app.awaitUntil { main.supportFragmentManager.all().filterIsInstance<AboutFragment>().firstOrNull()?.binding }
            app.idleFor(1000)
            settings.autoPlaySwitch!!.performClick()
        }
        app.idleFor(1000)
        main.binding!!.firstTabContainer!!.performClick()
        app.idleFor(250)
        voice = app.follow(main, VoiceTranslationActivity::class.java)
        page = voice.supportFragmentManager.fragments.filterIsInstance<VoiceTranslationFragment>().single()
    }

    /**
     * The on-screen rectangle, used to check that two views do not overlap.
     */
    private fun View.onScreen() = Rect().also { getGlobalVisibleRect(it) }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant; (10, 10) lies inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        app.idle()
    }

    /** Holds [mic] past the long-press time: the recorder under it starts. */
    private fun hold(mic: View) {
        touch(mic, MotionEvent.ACTION_DOWN)
        app.idleFor(1000)
    }

    private fun release(mic: View) = touch(mic, MotionEvent.ACTION_UP)

    /** A press that a gate (permission, login, quota) takes: the finger is lifted at once. */
    private fun tap(mic: View) {
        touch(mic, MotionEvent.ACTION_DOWN)
        release(mic)
    }

    private fun grantPermissions(mic: View) {
        tap(mic)
        // the app explains the microphone before the system asks for it
        val explained = page.childFragmentManager.fragments.filterIsInstance<PermissionDescDialog>().single().dialog!!
        for ((id, text) in listOf(R.id.tv_name1 to R.string.pd_record_audio, R.id.tv_desc to R.string.pd_explanation_record_audio_v2)) {
            app.assertShows(voice.getString(text), explained.findViewById(id)!!)
        }
        // Both permissions the page asks for are granted, in the order it asks.
        app.grantAsked(voice, Manifest.permission.RECORD_AUDIO)
        app.grantAsked(voice, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun logIn(mic: View) {
        app.idleFor(1000)
        tap(mic)
        app.logIn(voice)
    }

    /** Holds [mic], the recogniser hears [text], and [mic] is released. */
    private fun say(mic: View, text: String) {
        hold(mic)
        app.hear(text)
        release(mic)
    }

    /** Whether the app opened the paywall since the last call (the start may open it too). */
    private fun paywallOpened() = generateSequence { shadowOf(voice).nextStartedActivity }.toList()
        .any { it.component?.className == SubMultiProductsActivity::class.java.name }

    private fun speeches() = app.server.requests.count { it.startsWith("/v1beta1/text:synthesize") }

    private fun stored() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).voiceTransDao().getAll()

    @Test
    fun holdingAMicRecordsUntilReleaseAndTheHiddenSigningEndsInTheErrorToast() {
        openVoice()
        val binding = page.binding!!
        // the languages come from the server, English on both sides until picked
        app.awaitUntil { app.server.requests.firstOrNull { it.startsWith("/translate/languages") } }
        app.awaitUntil { binding.sourceLangText!!.text.toString().takeIf { it == "English" } }
        assertEquals("English", binding.targetLangText!!.text.toString())
        // the empty list's hint and the "Clear" bar both show, apart
        assertTrue(app.seen(binding.emptyLayout!!.firstText!!) && app.seen(binding.closeText!!))
        // The empty hint and the list area must not overlap on screen.
        assertFalse(Rect.intersects(binding.container!!.onScreen(), binding.contentLayout!!.onScreen()))
        // the two microphones under them fit in the window
        assertTrue(app.seen(binding.sourceMic!!) && app.seen(binding.targetMic!!))
        app.pick(page, binding.sourceLangText!!, "Chinese")
        app.pick(page, binding.targetLangText!!, "French")
        binding.swapButton!!.performClick()
        assertEquals("French", binding.sourceLangText!!.text.toString())
        assertEquals("Chinese", binding.targetLangText!!.text.toString())
        // Swapping twice restores the picked order.
        binding.swapButton!!.performClick()
        assertEquals("Chinese", binding.sourceLangText!!.text.toString())

        val mic = binding.sourceMic!!
        grantPermissions(mic)
        logIn(mic)
        hold(mic)
        // the source side records, and the recogniser is asked for the picked source language
        assertTrue(binding.sourceRecorder!!.recording)
        assertEquals(voice.getString(R.string.message_hold_to_talk_recording), binding.sourceLabel!!.text.toString())
        // The recogniser is given its own code for the picked Chinese.
        assertEquals("zh-CHS", AsrManager.INSTANCE!!.mAsrParams.mParas["from"])
        val wav = File(voice.cacheDir, "ydspeech/audio_temp.wav")
        // 44 is the WAV header; 3200 more bytes are 100 ms of one 16-bit channel at 16 kHz, so
        // real audio has been written.
        app.awaitUntil { wav.length().takeIf { it > 44 + 3200 } }
        release(mic)
        assertFalse(binding.sourceRecorder!!.recording)
        // no socket could be signed, so nothing was heard: the page says so and translates nothing
        app.awaitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == voice.getString(2131821320) } }
        assertFalse(app.server.requests.any { it.startsWith("/stream_speech_trans") || it.startsWith("/translate/text") })
        // the recording stopped: a closed WAV whose header counts its data
        val header = app.awaitUntil {
            // Bytes 40–43 hold the data size, which matches the file only once recording has
            // stopped and the header has been rewritten.
            ByteBuffer.wrap(wav.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN).takeIf { it.getInt(40).toLong() == wav.length() - 44 }
        }
        // Bytes 24–27 hold the sample rate.
        assertEquals(16000, header.getInt(24))
        assertEquals(0, stored().size)
    }

    @Test
    fun recognisedSpeechIsTranslatedListedPlayedDeletedAndClearedUntilThePaywall() {
        openVoice(autoPlay = true)
        val binding = page.binding!!
        app.awaitUntil { binding.sourceLangText!!.text.toString().takeIf { it == "English" } }
        app.pick(page, binding.sourceLangText!!, "Japanese")
        app.pick(page, binding.targetLangText!!, "French")
        grantPermissions(binding.sourceMic!!)
        logIn(binding.sourceMic!!)

        // each microphone speaks its side's language into the other's
        say(binding.sourceMic!!, "good morning")
        app.awaitUntil { stored().takeIf { it.size == 1 } }
        // with auto-play on, a new translation is spoken at once
        app.awaitUntil { speeches().takeIf { it == 1 } }
        // Kept so that the second translation's playback can be recognised by its new player.
        val firstPlayer = app.awaitUntil { AudioPlayer.getInstance().holder.mediaPlayer?.takeIf { it.isPlaying } }
        say(binding.targetMic!!, "thank you")
        val rows = app.awaitUntil { stored().takeIf { it.size == 2 } }
        app.awaitUntil { speeches().takeIf { it == 2 } }
        // The source mic translates Japanese into French, the target mic French into Japanese.
        assertEquals(listOf("ja" to "fr", "fr" to "ja"), rows.map { it.srcCode to it.dstCode })
        assertEquals(listOf(TranslationStandIn.translationOf("good morning", "fr"), TranslationStandIn.translationOf("thank you", "ja")), rows.map { it.dstContent })
        // Rows from the source mic are shown on the left.
        assertEquals(listOf(true, false), rows.map { it.isLeft })
        val list = binding.historyList!!
        // Each short idle lets the list lay out before its children are counted.
        app.awaitUntil { app.idleFor(20); list.childCount.takeIf { it == 2 } }
        // The empty hint hides once the list has rows.
        assertEquals(View.GONE, binding.container!!.visibility)
        assertEquals("good morning", list.getChildAt(0).findViewById<TextView>(R.id.tv_source)!!.text.toString())
        assertEquals(rows[1].dstContent, list.getChildAt(1).findViewById<TextView>(R.id.tv_translation)!!.text.toString())

        // a row plays its translation, once the second translation's own playback (a new player) is over
        app.awaitUntil { AudioPlayer.getInstance().holder.mediaPlayer?.takeIf { it !== firstPlayer } }
        // Two seconds outlasts the 1000 ms duration given to every source, so that playback is
        // over.
        app.idleFor(2000)
        assertFalse(AudioPlayer.getInstance().holder.mediaPlayer?.isPlaying == true)
        list.getChildAt(1).findViewById<View>(R.id.ll_play)!!.performClick()
        app.awaitUntil { AudioPlayer.getInstance().holder.mediaPlayer?.isPlaying?.takeIf { it } }

        // a long press offers the row's delete, which removes it from the list and the table
        list.getChildAt(0).performLongClick()
        // iv_cancel in the popup is the row's delete.
        page.popupWindow!!.contentView.findViewById<View>(R.id.iv_cancel)!!.performClick()
        app.awaitUntil { stored().takeIf { it.size == 1 } }
        assertEquals("thank you", stored().single().srcContent)
        app.awaitUntil { app.idleFor(20); list.childCount.takeIf { it == 1 } }

        // clear, once confirmed, empties the list and the table
        binding.closeText!!.performClick()
        val confirm = app.awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.action_dialog_confirm) }
        confirm.performClick()
        app.awaitUntil { stored().takeIf { it.isEmpty() } }
        app.awaitUntil { app.idleFor(20); list.childCount.takeIf { it == 0 } }
        assertEquals(View.VISIBLE, binding.container!!.visibility)

        // the third translation is the last free one: the next press opens the paywall
        paywallOpened()
        say(binding.sourceMic!!, "good night")
        app.awaitUntil { stored().takeIf { it.size == 1 } }
        // Deleting and clearing return no uses: "good night" is the third and last free one.
        assertFalse(paywallOpened())
        app.idleFor(1000)
        hold(binding.sourceMic!!)
        app.awaitUntil { paywallOpened().takeIf { it } }
        // The paywall stops the press before the recorder starts.
        assertFalse(binding.sourceRecorder!!.recording)
        release(binding.sourceMic!!)
    }

    @Test
    fun aRecogniserSocketThatTimedOutConnectsOnTheNextTry() {
        // the server takes each upgrade request but never answers it
        val server = MockWebServer()
        // One unanswered upgrade for each of the two connects.
        repeat(2) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)) }
        val client = AsrWebSocketClient(ApplicationProvider.getApplicationContext(), server.url("/").toString(), false,
            AsrParams(mutableMapOf(AsrParams.CONNECT_TIMEOUT to 100L)))
        client.connect()
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS))
        app.idleFor(200)
        client.connect()
        // Null would mean no second upgrade was sent; 5 s caps the wait.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS))
        client.close()
        server.shutdown()
    }
}

package com.youdao.audio

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.youdao.audio.common.AudioChunkWrapper
import com.youdao.audio.common.AudioFrameROMBuffer
import com.youdao.audio.player.AudioPlayerConfig
import com.youdao.audio.player.AudioWavFilePlayer
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.OnAudioRecordListener
import com.youdao.audio.wav.WavFileReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** WAV recording with silence detection, and playing the file back (the audio module alone). */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AudioRecordingTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Records each callback by name, in order; frames are only counted.
     */
    private class Events : OnAudioRecordListener {
        val seen = mutableListOf<String>()
        var frames = 0
        override fun onAudioFrameRecorded(audioChunkWrapper: AudioChunkWrapper) { frames++ }
        override fun onError(errorCode: Int) { seen += "error $errorCode" }
        override fun onReady() { seen += "ready" }
        override fun onRelease() { seen += "release" }
        override fun onSilence(silenceTime: Long) { seen += "silence" }
        override fun onStart() { seen += "start" }
        override fun onStop() { seen += "stop" }
    }

    private fun awaitEvent(events: Events, name: String) {
        // The recorder runs on its own thread; the main looper is idled so callbacks posted there
        // are delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (name !in events.seen && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no $name in ${events.seen}", name in events.seen)
    }

    @Test
    fun silentInputIsDetectedAndTheRecordingIsAPlayableWav() {
        val file = File(folder.root, "voice.wav")
        val events = Events()
        // the emulated microphone hears a short loud sound, then silence, at real-time pace
        var reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // At 16 kHz and 16 bits, 32 bytes pass per millisecond, so a 3200-byte read sleeps
                // 100 ms, keeping real-time pace.
                Thread.sleep(sizeInBytes / 32L)
                val loud = reads++ < 5
                // Odd bytes are the high bytes of little-endian samples, so each loud sample is
                // 0x4000 and the rest are zero.
                for (i in offsetInBytes until offsetInBytes + sizeInBytes) audioData[i] = if (loud && i % 2 == 1) 0x40 else 0
                return sizeInBytes
            }
        })
        val recorder = AudioDefaultWavFileRecorder(AudioRecordConfig.SAMPLE_16K_16BIT, file, 1000, events)
        recorder.start()
        awaitEvent(events, "start")
        // after the sound, the detector reports the silence once it lasts the threshold
        awaitEvent(events, "silence")
        recorder.stop()
        awaitEvent(events, "stop")
        recorder.release()

        val header = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(file.readBytes(), 0, 4))
        assertEquals("WAVE", String(file.readBytes(), 8, 4))
        assertEquals(16000, header.getInt(24))
        // The RIFF size excludes its own 8-byte id and size field.
        assertEquals(file.length() - 8, header.getInt(4).toLong())
        assertEquals(file.length() - 44, header.getInt(40).toLong())

        val reader = WavFileReader()
        reader.openFile(file.path)
        val buffer = ByteArray(file.length().toInt())
        val read = reader.readData(buffer, 0, buffer.size)
        reader.closeFile()
        // Only the data is read back; the 44-byte header is skipped.
        assertEquals(file.length() - 44, read.toLong())

        val player = AudioWavFilePlayer(AudioPlayerConfig.DEFAULT, file)
        player.start()
        val deadline = System.currentTimeMillis() + 10_000
        // isStarted clears once playback reaches the end of the file.
        while (player.isStarted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("player did not finish", !player.isStarted)
        player.release()
    }

    @Test
    fun aFragmentAddedAfterAReadBackGoesAfterTheOthers() {
        val buffer = AudioFrameROMBuffer(File(folder.root, "noise.cache"))
        buffer.addBytes(byteArrayOf(1, 2, 3))
        buffer.addBytes(byteArrayOf(4, 5))
        assertArrayEquals(byteArrayOf(1, 2, 3), buffer.getBytes(0))
        // Added after a read, it still gets the next index, 2, after the earlier fragments.
        buffer.addBytes(byteArrayOf(6, 7))
        assertArrayEquals(byteArrayOf(4, 5), buffer.getBytes(1))
        assertArrayEquals(byteArrayOf(6, 7), buffer.getBytes(2))
        buffer.releaseCache()
    }
}

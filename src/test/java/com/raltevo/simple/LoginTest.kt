package com.raltevo.simple

import android.Manifest
import android.app.Application
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.subscribe.UserManager
import com.raltevo.simple.module.voice.VoiceTranslationActivity
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J17: from the launcher, a login-gated action logs the user in through the SMS-code page. */
@RunWith(AndroidJUnit4::class)
class LoginTest {

    private lateinit var app: Launcher

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /** The voice tab's hold-to-talk button asks a logged-out user to log in first. */
    private fun holdToTalk(): VoiceTranslationActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = app.openMain().get()
        app.idleFor(1000)
        main.binding!!.firstTabContainer!!.performClick()
        app.idleFor(250)
        val voice = app.follow(main, VoiceTranslationActivity::class.java)
        val page = voice.supportFragmentManager.fragments.filterIsInstance<VoiceTranslationFragment>().single()
        page.binding!!.sourceMic!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        return voice
    }

    @Test
    fun holdToTalkLogsInWithAnSmsCode() {
        val voice = holdToTalk()
        assertFalse(UserManager.isLogin())
        app.logIn(voice)
        assertTrue(UserManager.isLogin())
    }
}

package com.raltevo.simple

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.base.subscribe.UserManager
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.splash.SplashActivity
import com.raltevo.simple.module.voice.VoiceTranslationActivity
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import com.report.sdk.AppLogRunnable
import com.report.sdk.BehaviorReporter
import com.report.sdk.ReportDbHelper
import com.report.sdk.ReportDispatcher
import com.report.sdk.SdkState
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.NewResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/**
 * Test helper: a fresh install with the stand-in servers running, started from the launcher.
 * The app's stores are singletons that outlive one test's application, so they are emptied here.
 */
class Launcher {
    /**
     * One server per test, stopped in stop().
     */
    val server = StandInServer().start()

    init {
        // commit, not apply: the stores are empty before the app first reads them.
        CacheStore.INSTANCE.preferences().edit().clear().commit()
        TextTranslatorLanguagePreferences.getInstance().getPreferences().edit().clear().commit()
        VoiceTranslatorLanguagePrefs.getInstance().preferences().edit().clear().commit()
        SettingsStore.getInstance().getPrefs().edit().clear().commit()
        AppSettings.instance.freeUsedCount = -1
        // the kit's user store (the saved user)
        if (AppSingleton.lazyInstance.isInitialized()) SpProvider.userInfoSp().preferences.edit().clear().commit()
        // the double-click guard keeps an earlier test's last click (view id, clock time)
        DoubleClickUtils::class.java.getDeclaredField("lastId").apply { isAccessible = true }.setInt(null, 0)
        RemoteConfig.planCodes.clear()
        // the pay SDK keeps the first application's preferences (registration flag) once it ran
        runCatching { com.tools.pay.PreferenceStore.prefs.edit().clear().commit() }
        // and the database singleton keeps the rows an earlier test wrote
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables()
        // the speech recogniser is one per process, bound to the first screen that set it up
        AsrManager.INSTANCE = null
        // and the language list is fetched from the server once a process
        LanguageHelper.getInstance().languages.clear()
        // the pay SDK caches whether the device is a Huawei one per process
        com.tools.pay.utils.PayUtils::class.java.getDeclaredField("sIsSupportHuaweiPay")
            .apply { isAccessible = true }.set(null, null)
        // AndroidX keeps the first application in its view model factory; a new process starts without
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // the report SDK: a new process has its switches off and no upload threads or uploads in
        // flight; a fresh install has an empty event queue
        listOf(ReportDispatcher.handler, BehaviorReporter.handler).forEach { it?.looper?.quit() }
        // an upload the last test left in flight answers on the main thread: let it land first
        runCatching { awaitUntil { Unit.takeIf { !ReportDispatcher.flushing && !BehaviorReporter.flushing } } }
        ReportDispatcher.handler = null
        BehaviorReporter.handler = null
        ReportDispatcher.flushing = false
        BehaviorReporter.flushing = false
        AppLogRunnable.sending = false
        AppConfig.enabled = false
        AppConfig.debugMode = false
        SdkState.enabled = false
        // Closed before dropping it, so the old helper's database is released.
        ReportDbHelper.instance?.close()
        ReportDbHelper.instance = null
    }

    fun stop() {
        // report uploads in flight end here: their answers would land in the next test's app
        runCatching { awaitUntil { (!ReportDispatcher.flushing && !BehaviorReporter.flushing).takeIf { it } } }
        server.stop()
    }

    /**
     * Runs only what is due now; the clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks go through the app's debounce, which compares with the last click's clock time. */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A tap once the last one's debounce interval has passed, and what it posts run. */
    fun click(view: View) {
        // A full second past the last click, so the debounce never drops this tap.
        idleFor(1000)
        view.performClick()
        idle()
    }

    /** Whether a user sees [view] once its window is laid out: shown, with a size, and at least partly inside the window. */
    fun seen(view: View): Boolean {
        idle()
        // getGlobalVisibleRect is false when the view lies wholly outside the window.
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())
    }

    /** Asserts that a user sees [view] and that it reads [text]. */
    fun assertShows(text: String, view: TextView) {
        assertTrue(seen(view))
        assertEquals(text, view.text.toString())
    }

    /** Whether [image] paints its middle in a colour that shows on a white page: opaque, and not white. */
    fun showsOnWhite(image: Drawable?): Boolean {
        // Anything but a bitmap counts as not shown.
        val bitmap = (image as? BitmapDrawable)?.bitmap ?: return false
        val middle = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // Opaque and not exactly white: 0xFFFEFEFE passes, 0xFFFFFFFF does not.
        return Color.alpha(middle) == 255 && middle != Color.WHITE
    }

    fun <T : Any> awaitUntil(probe: () -> T?): T {
        // A 10 s wall-clock limit; the main looper only runs due tasks, and the sleep gives
        // background threads time.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; requests: " + server.requests)
    }

    /** Waits for [actual] to give [expected]; fails showing what it gave last. */
    fun <T> awaitEquals(expected: T, actual: () -> T) {
        // The timeout is swallowed so the assert reports the last value given.
        runCatching { awaitUntil { actual().takeIf { it == expected } } }
        assertEquals(expected, actual())
    }

    fun launch(): Pair<SplashActivity, PrivacyDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Throws if the latest dialog is not the privacy dialog.
        return splash to ShadowDialog.getLatestDialog() as PrivacyDialog
    }

    /** Starts the app again from the launcher (terms agreed before), as a user reopening it; its main screen. */
    fun reopen(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Taps no agree button, so the terms must have been agreed earlier.
        return Robolectric.buildActivity(MainActivity::class.java, awaitUntil { shadowOf(splash).nextStartedActivity }).setup().get()
    }

    /** The class name of the screen the splash goes on to, or null if it starts none. */
    fun nextScreen(splash: SplashActivity): String? =
        runCatching { awaitUntil { shadowOf(splash).nextStartedActivity } }.getOrNull()?.component?.className

    fun openMain(): ActivityController<MainActivity> {
        val (splash, dialog) = launch()
        // Agreeing makes the splash start the main screen.
        dialog.agreeButton.performClick()
        return Robolectric.buildActivity(MainActivity::class.java, awaitUntil { shadowOf(splash).nextStartedActivity }).setup()
    }

    /** The screen of class [type] that [from] starts (waiting for it), created and shown. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, awaitUntil {
        // Other started screens are drained and dropped.
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }).setup().get()

    /** On the SMS page: types [phone], agrees to the terms, asks for a code and waits for the code page. */
    fun requestCode(sms: PlNoteLoginActivity, phone: String): PlVerifyInputFrag {
        val input = awaitUntil { sms.page<PlPhoneInputFrag>()?.binding }
        input.etInputPhone.setText(phone)
        // Tapped only when not yet selected.
        if (!input.ivAgreeCheck.isSelected) input.ivAgreeCheck.performClick()
        input.btnGetPhone.performClick()
        return awaitUntil { sms.page<PlVerifyInputFrag>()?.takeIf { it.binding != null } }
    }

    fun enterCode(page: PlVerifyInputFrag, code: String) {
        page.binding!!.etInputVerify.setText(code)
        page.binding!!.btnGetSubmit.performClick()
    }

    /** The voice tab of [main], whose hold-to-talk button asks a logged-out user to log in first. */
    fun holdToTalk(main: MainActivity): VoiceTranslationActivity {
        // Granted before the tab opens, so no permission request comes up.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        idleFor(1000)
        main.binding!!.firstTabContainer!!.performClick()
        idleFor(250)
        val voice = follow(main, VoiceTranslationActivity::class.java)
        val page = voice.supportFragmentManager.fragments.filterIsInstance<VoiceTranslationFragment>().single()
        // Only a down event is sent, so the button stays held.
        page.binding!!.sourceMic!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        return voice
    }

    /** Opens the language picker behind [label] on [page], searches for [name] and picks it. */
    fun pick(page: Fragment, label: View, name: String) = pick(page.childFragmentManager, label, name)

    /** The same, for a picker that opens in [dialogs] (either of the two language dialogs). */
    fun pick(dialogs: FragmentManager, label: View, name: String) {
        idleFor(1000)
        label.performClick()
        // Either dialog type, the newest one shown.
        val dialog = awaitUntil { dialogs.fragments.mapNotNull { (it as? LanguageChoiceDialog)?.binding ?: (it as? LanguageSelectDialog)?.binding }.lastOrNull() }
        // the list's rows (the header of recently picked languages aside)
        val rows = {
            dialog.recyclerView.children.filter { it.findViewById<View>(R.id.recycler_view) == null }
                .mapNotNull { row -> row.findViewById<TextView>(R.id.device_text)?.let { row to it.text.toString() } }.toList()
        }
        // More than two rows means the list has loaded.
        awaitUntil { rows().takeIf { it.size > 2 } }
        dialog.searchInput.setText(name)
        // The search runs once typing has paused; 400 ms passes that pause.
        idleFor(400)
        // the search leaves only the matching languages
        awaitUntil { rows().takeIf { it.isNotEmpty() && it.all { (_, text) -> name in text } } }.first { it.second == name }.first.performClick()
        idle()
    }

    /** The emulated microphone hears a steady tone (16 kHz, 16-bit mono), at real-time pace. */
    fun microphoneHearsATone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            // 16,000 samples a second at 2 bytes is 32 bytes per ms: 3,200 bytes take 100 ms.
            Thread.sleep(sizeInBytes / 32L)
            // Odd index 0x30, even index 0: each little-endian sample reads 0x3000 (12,288).
            for (i in offsetInBytes until offsetInBytes + sizeInBytes) audioData[i] = if (i % 2 == 1) 0x30 else 0
            return sizeInBytes
        }
    })

    /** Answers the system's request for [permission] that [from] made, as a user who allows it. */
    fun grantAsked(from: Activity, permission: String) {
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        val asked = awaitUntil {
            // Other result requests are drained until one names permission.
            generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { permission in it.intent.getStringArrayExtra(names).orEmpty() }
        }.intent
        val permissions = asked.getStringArrayExtra(names)!!
        // Grants every permission in that request, not only [permission].
        shadowOf(from.application).grantPermissions(*permissions)
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(names, permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size)))
        idle()
    }

    /**
     * Hands a recognised [text] with the stream's [translation] to the speech recogniser's
     * listener, as the speech socket does with each result frame ([final]: the sentence ends).
     */
    fun hear(text: String, translation: String = "", final: Boolean = true) {
        // Throws if no screen has set up the recogniser.
        val listener: AsrListener = AsrManager.INSTANCE!!.mAsrListener
        // final goes in negated as the result's flag and as the listener's argument.
        listener.onAsrNext(AsrResult(NewResult("stream", 0, 0, text, translation, !final, 0), "0", null, null), final)
        idle()
    }

    /**
     * Logs in through the real screens, after a login-gated action on [from] started the login (the
     * one-key login fails, the SMS page opens): asks for a code and enters the one the stand-in sent.
     */
    fun logIn(from: Activity, phone: String = "13800138000"): PlNoteLoginActivity {
        val sms = follow(from, PlNoteLoginActivity::class.java)
        // Fails if the server sent no code for that phone.
        enterCode(requestCode(sms, phone), server.phoneLogin.codeFor(phone)!!)
        awaitUntil { UserManager.isLogin().takeIf { it } }
        return sms
    }
}

/** The SMS login page's step of type [F] (number or code input) that shows now, if any. */
inline fun <reified F : Fragment> PlNoteLoginActivity.page(): F? =
    supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<F>().firstOrNull()

/** The fragments this manager holds, with all that they hold in turn. */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

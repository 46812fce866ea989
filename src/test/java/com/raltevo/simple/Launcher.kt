package com.raltevo.simple

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/**
 * Test helper: a fresh install with the stand-in servers running, started from the launcher.
 * The app's stores are singletons that outlive one test's application, so they are emptied here.
 */
class Launcher {
    val server = StandInServer().start()

    init {
        CacheStore.INSTANCE.preferences().edit().clear().commit()
        TextTranslatorLanguagePreferences.getInstance().getPreferences().edit().clear().commit()
        AppSettings.instance.freeUsedCount = -1
        // the pay SDK keeps the first application's preferences (registration flag) once it ran
        runCatching { com.tools.pay.PreferenceStore.prefs.edit().clear().commit() }
        // and the database singleton keeps the rows an earlier test wrote
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables()
        // AndroidX keeps the first application in its view model factory; a new process starts without
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    fun stop() = server.stop()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks go through the app's debounce, which compares with the last click's clock time. */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun <T : Any> awaitUntil(probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; requests: " + server.requests)
    }

    fun launch(): Pair<SplashActivity, PrivacyDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return splash to ShadowDialog.getLatestDialog() as PrivacyDialog
    }

    /** The class name of the screen the splash goes on to, or null if it starts none. */
    fun nextScreen(splash: SplashActivity): String? =
        runCatching { awaitUntil { shadowOf(splash).nextStartedActivity } }.getOrNull()?.component?.className

    fun openMain(): ActivityController<MainActivity> {
        val (splash, dialog) = launch()
        dialog.agreeButton.performClick()
        return Robolectric.buildActivity(MainActivity::class.java, awaitUntil { shadowOf(splash).nextStartedActivity }).setup()
    }
}

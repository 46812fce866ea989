package com.raltevo.simple

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltevo.simple.module.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File

/**
 * The start command (README): launches the launcher activity under Robolectric with the stand-in
 * servers, prints the texts of the screen it reaches and saves a screenshot under target/.
 * With -Dagree=true it also agrees to the privacy dialog and follows the app to its next screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = StandInServer().start()
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var root: View = activity.window.decorView
            // The privacy dialog has its own window, so its texts and screenshot come from its
            // decor view, not the activity's.
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog is PrivacyDialog && dialog.isShowing) {
                root = dialog.window!!.decorView
                if (System.getProperty("agree") == "true") {
                    dialog.agreeButton.performClick()
                    // Falls back to the current activity when nothing is started in time.
                    activity = follow(activity)
                    root = activity.window.decorView
                }
            }
            // Runs pending main-looper posts so the texts printed are the settled ones.
            idle()
            // "+ dialog" is printed only when the root is the dialog's window.
            println("Screen: " + activity.javaClass.name + (if (root !== activity.window.decorView) " + dialog" else ""))
            texts(root).forEach { println("  | $it") }
            val shot = File("target/start-screen.png")
            shot.parentFile.mkdirs()
            // createBitmap rejects a zero width or height, which a view that was never laid out
            // has.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + shot.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun follow(from: Activity): Activity {
        // Up to 500 rounds of about 20 ms, roughly 10 seconds, before giving up.
        repeat(500) {
            idle()
            val next = shadowOf(from).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(type, next).setup().get()
            }
            Thread.sleep(20)
        }
        return from
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views drop their whole subtree; blank texts are left out.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

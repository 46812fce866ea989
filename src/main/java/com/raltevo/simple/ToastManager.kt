package com.raltevo.simple

import android.app.Application
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

/**
 * Shows the app's toasts: one at a time (a new one cancels the one showing), always on the main
 * thread, at the gravity last set. The application is taken from [AppContextHolder4] when nobody
 * has set it.
 */
object ToastManager {
    @JvmField
    var application: Application? = null

    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private var xOffset = 0
    private var yOffset = 0
    /**
     * Until setGravity is called, toasts keep the system's default placement and the gravity
     * fields above go unused.
     */
    private var gravitySet = false
    private var current: Toast? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /** Makes sure [application] is set; fails when no context is known at all. */
    @JvmStatic
    fun checkInitialized() {
        if (application == null) {
            check(AppContextHolder4.isReady) { "ToastManager has no application yet" }
            application = AppContextHolder4.context.applicationContext as Application
        }
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        gravitySet = true
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        // Null or empty text shows nothing and does not need the application to be set.
        if (text.isNullOrEmpty()) return
        checkInitialized()
        val app = application ?: return
        val task = Runnable {
            // Runs only on the main thread, so current is only read and written there.
            current?.cancel()
            val toast = Toast.makeText(app, text, Toast.LENGTH_SHORT)
            if (gravitySet) {
                toast.setGravity(gravity, xOffset, yOffset)
            }
            current = toast
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else MainThreadUtils.post(task)
    }
}

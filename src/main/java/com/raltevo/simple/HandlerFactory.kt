/*
 * Builds Handlers on a given Looper, asynchronous when requested. On first access it also tries to
 * build a main-thread dispatcher from such a Handler, discarding both the dispatcher and any
 * failure.
 */
package com.raltevo.simple

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

internal object HandlerFactory {

    // 尝试基于主线程创建异步 Handler 调度器，失败时忽略
    init {
        runCatching {
            HandlerDispatcherImpl(createHandler(Looper.getMainLooper(), async = true), null, false)
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        // From API 28 the public static createAsync factory is reached by reflection. Older
        // releases use the hidden (Looper, Callback, Boolean) constructor, and if that constructor
        // is absent an ordinary synchronous Handler is returned instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

}

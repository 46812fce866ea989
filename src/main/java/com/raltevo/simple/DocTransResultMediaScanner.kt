/*
 * Callback run with Unit that registers the activity's saved file with the system media scanner,
 * then launches the activity's loading coroutine.
 */
package com.raltevo.simple

import android.media.MediaScannerConnection
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.document.DocTransResultActivity
import java.io.File
import kotlin.jvm.internal.Lambda

class DocTransResultMediaScanner(private val activity: DocTransResultActivity) :
    Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        val activity = activity
        val path = activity.getSavePath()
        // A null save path skips only the scan; the coroutine launch below still runs.
        if (path != null) {
            MediaScannerConnection.scanFile(
                activity, arrayOf(File(path).toString()), null, null
            )
        }

        CoroutineLauncher.launch(activity.lifecycleScope) { activity.loadCoroutine() }
    }
}

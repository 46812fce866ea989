/*
 * Base dialog whose show does nothing for a finishing or destroyed host activity and swallows
 * BadTokenException.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager

abstract class SafeActivityDialog(val hostContext: Context, theme: Int) : Dialog(hostContext, theme) {

    override fun show() { (hostContext as? Activity)?.apply { if (isFinishing || isDestroyed) return }
        try { super.show() } catch (e: WindowManager.BadTokenException) { } }
}

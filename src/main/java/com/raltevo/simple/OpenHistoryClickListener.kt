/*
 * Opens the text translation history screen from the clicked view's context, and does nothing if
 * that context is null.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.history.TextTranslationHistoryActivity

object OpenHistoryClickListener : Function1<View, Unit> {
  override fun invoke(v: View) {
    val context = v.getContext()
    if (context != null) {
      ActivityLauncher.start(context, TextTranslationHistoryActivity::class.java)
    }
  }
}

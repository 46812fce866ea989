/*
 * Dismisses the bottom dialog on each invocation, ignoring the clicked view.
 */
package com.raltevo.simple

import android.view.View

class DismissClickListener(
    private val dialog: BottomDialog,
) : Function1<View, Unit> {
  override fun invoke(v: View) {
    dialog.dismiss()
  }
}

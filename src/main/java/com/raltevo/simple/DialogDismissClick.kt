/*
 * Click handler that runs the dialog's listener, then dismisses the dialog.
 */
package com.raltevo.simple

import android.view.View

class DialogDismissClick(
  val dialog: MemberNoticeDialog
) : (View) -> Unit {
  override fun invoke(view: View) {
    dialog.mListener.invoke()
    dialog.dismiss()
  }
}

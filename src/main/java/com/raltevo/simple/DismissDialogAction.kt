/*
 * Click handler that dismisses the held MemberNoticeDialog and ignores the clicked view.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.MemberNoticeDialog

class DismissDialogAction(val dialog: MemberNoticeDialog) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        dialog.dismiss()
    }
}

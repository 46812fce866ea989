/*
 * Opens PhoneInfoDialog when the bound view is clicked.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.notice.NoticeCenterActivity

class NoticeContactDialogLambda(private val activity: NoticeCenterActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // lastTitle and pendingMsgId serve as the phone number and time text, and string resources
        // fill in when either is null.
        val phoneNumber = activity.lastTitle ?: activity.getString(R.string.ts_phone_number)
        val timeInfo = activity.pendingMsgId ?: activity.getString(R.string.ts_online_custom_time)
        PhoneInfoDialog(activity, phoneNumber, timeInfo).show()
    }
}

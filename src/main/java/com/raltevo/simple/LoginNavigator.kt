/*
 * Opens the phone-login screen with a fixed flag and a caller-chosen open type.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.page.PlNoteLoginActivity

object LoginNavigator {
    fun openLogin(
        activity: Activity?,
        openType: String = "dire_open"
    ) {
        // A null activity makes the call do nothing.
        activity ?: return

        val intent = Intent(activity, PlNoteLoginActivity::class.java).apply {
            putExtra("is_show_ali_login", false)
            putExtra("open_type", openType)
        }

        activity.startActivity(intent)
    }
}

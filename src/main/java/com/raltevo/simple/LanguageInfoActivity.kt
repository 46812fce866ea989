package com.raltevo.simple

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The settings page's language entry. This app keeps no language setting of its own (each
 * translation page picks its languages), so the settings page hides that row and this screen is
 * only reached through [openLanguageSetting].
 */
class LanguageInfoActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun openLanguageSetting(context: Context, type: Int, from: String) {
            val intent = Intent(context, LanguageInfoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("from", from)
            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an activity.
            context.startActivity(intent)
        }
    }
}

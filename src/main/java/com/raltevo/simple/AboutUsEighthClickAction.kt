package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity

/**
 * The version label's hidden entry: the debug screen.
 */
class AboutUsEighthClickAction(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityLauncher.start(activity, DebugActivity::class.java)
    }
}

/*
 * Works as a view click callback that finishes the AboutUsActivity it was built with.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity

class AboutUsFinishListener(
    val activity: AboutUsActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

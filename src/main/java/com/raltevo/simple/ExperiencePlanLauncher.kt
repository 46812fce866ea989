/*
 * Click handler that opens the experience plan screen, building an explicit intent from the
 * about-us activity it holds and starting it there.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.ExperiencePlanActivity

class ExperiencePlanLauncher(private val activity: AboutUsActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val context: Context? = activity
        context?.let {
            it.startActivity(Intent(it, ExperiencePlanActivity::class.java))
        }
    }
}

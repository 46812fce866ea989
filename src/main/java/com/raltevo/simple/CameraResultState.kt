/*
 * Click handler usable as a (View) -> Unit that opens LogoutActivity from the given
 * AboutUsActivity, and does nothing when that activity is null.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.LogoutActivity

class CameraResultState(private val activity: AboutUsActivity?) : (View) -> Unit  {
    override fun invoke(view: View) {
        activity?.apply {
            startActivity(Intent(this, LogoutActivity::class.java))
        }
    }
}

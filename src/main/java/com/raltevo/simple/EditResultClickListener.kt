/*
 * A click listener for the edit-result screen whose behaviour is set by the action code given at
 * construction. Action 0 closes the activity, and any other value opens the landscape display with
 * the current translation.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View

import com.raltevo.simple.bean.TranslateShowBean
import com.raltevo.simple.module.EditResultActivity
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity

class EditResultClickListener(private val activity: EditResultActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> { activity.finish() }
            else -> {
                with(activity) {
                    val text = getBean()?.target
                    // A missing bean or code sends an empty language code, while the text extra
                    // itself may be null.
                    val code = getBean()?.code ?: ""
                    val intent = Intent(this, LandscapeScreenShowActivity::class.java)
                    intent.putExtra("TranslatorContent", text)
                    intent.putExtra("LanguageCode", code)
                    startActivity(intent)
                }
            }
        }
    }
}

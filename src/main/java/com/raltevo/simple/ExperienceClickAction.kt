/*
 * A view-click callback, usable where a Kotlin lambda is expected, that just closes the
 * experience-plan activity.
 */
package com.raltevo.simple

import android.view.View

import com.raltevo.simple.module.setting.ExperiencePlanActivity

class ExperienceClickAction(private val activity: ExperiencePlanActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}

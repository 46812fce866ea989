/*
 * When the activity that opened the sign page resumes, removes the sign-page callback for it and
 * launches polling of the sign result in PayService's scope.
 */
package com.tools.pay

import android.app.Activity
import com.raltevo.simple.CoroutineLauncher

class ResumeActivityListener(private val activity: Activity,
                             private val orderInfo: String) : (Activity) -> Unit {

    override fun invoke(resumeActivity: Activity) {
        if (activity == resumeActivity) {
            AlipayPlatform.removeSignPageCallback(resumeActivity)
            CoroutineLauncher.launch(PayService.scope) {
                PaySubmitter(orderInfo)()
            }
        }
    }

}

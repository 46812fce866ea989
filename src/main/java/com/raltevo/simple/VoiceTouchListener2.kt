/*
 * Gates presses on the voice input view. On a down event it checks audio permission, then login,
 * then free quota, and the first check that fails launches its remedy and consumes the event.
 */
package com.raltevo.simple

import android.view.MotionEvent
import android.view.View
import com.base.subscribe.UserManager
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class VoiceTouchListener2(private val fragment: VoiceTranslationFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is examined; every other event goes on to the target recorder under the
        // microphone and passes through unconsumed.
        if (event?.actionMasked != MotionEvent.ACTION_DOWN) {
            event?.let { fragment.binding?.targetRecorder?.onTouchEvent(it) }
            return false
        }

        if (!fragment.hasAudioPermissions()) {
            fragment.launchVoiceRequest()
        } else if (!UserManager.isLogin()) {//每次点击都会判断是否登录
            // 跳转到登录页面
            OnePassHelper.userLogin(fragment.activity, NoOpCallback)
        } else if (!VipGate.hasFreeQuota()) {
            // 跳转到购买页面
            fragment.activity?.let {
                VipGate.openSubscribePage(
                    it,
                    "voice_translator"
                )
            }
        } else {
            // All checks passed: the down event is left unconsumed so the view handles the press
            // itself.
            return false
        }
        return true
    }

    /**
     * Passed as the login callback, so nothing resumes after login and the user must press again.
     */
    object NoOpCallback : () -> Unit {
        override fun invoke() {}
    }

}

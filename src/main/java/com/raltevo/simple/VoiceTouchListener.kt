package com.raltevo.simple

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class VoiceTouchListener(private val fragment: VoiceTranslationFragment) : View.OnTouchListener {

    object NoOpCallback : () -> Unit {
        override fun invoke() {}
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Only ACTION_DOWN is checked. Other actions go on to the source recorder under the
        // microphone (lifting the finger ends its recording) and return false, so the view's own
        // handling still runs.
        if(event?.actionMasked != MotionEvent.ACTION_DOWN){
            event?.let { fragment.binding?.sourceRecorder?.onTouchEvent(it) }
            return false
        }

        // Checks run in order: permission, then login, then quota. Each failure consumes the touch
        // so the view never starts recording.
        if (!fragment.hasAudioPermissions()) {
            fragment.launchVoiceRequest()
            return true
        }

        if (!UserManager.isLogin()) {
            val activity = fragment.activity

            // The callback does nothing, so after logging in the user has to press again.
            login(activity, NoOpCallback)

            return true
        }

        // The quoted string identifies this entry point on the subscribe page.
        if (!VipGate.hasFreeQuota()) {
            fragment.activity?.let {
                VipGate.openSubscribePage(it, "voice_translator")
            }

            return true
        }

        // All checks passed, so false lets the view's own touch handling proceed.
        return false
    }

    // Runs the function when already logged in, otherwise starts the one-key phone login.
    private fun login(activity: FragmentActivity?, function: () -> Unit) =
        OnePassHelper.userLogin(activity, function)
}

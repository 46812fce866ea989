/*
 * Shows translated text full-screen in landscape and reads it aloud when the hint view is tapped.
 * The text and language code arrive as intent extras set by start(). onResume locks the screen to
 * landscape, while a tap from a logged-out user first unlocks orientation and launches a login
 * check instead of speaking. onPause cancels text-to-speech and stops and releases the shared
 * AudioPlayer instance. The companion helpers switch the loading and hint animations on the
 * activity's binding and do nothing when that binding is null.
 */
package com.raltevo.simple.module.landscapescreenshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import com.base.subscribe.UserManager
import com.raltevo.simple.AudioPlayer
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CoroutineConfig
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.InsetsListenerFactory
import com.raltevo.simple.LandscapeScreenBinding
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.OneKeyLoginCheckLambda
import com.raltevo.simple.R
import com.raltevo.simple.SubscribeCallback
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.clickWithDebounce

class LandscapeScreenShowActivity : BaseBindingActivity<LandscapeScreenBinding>(R.layout.activity_full_screen_show) {

    override fun initView(savedInstanceState: Bundle?) {
        // The root layout gets an insets listener so content is padded away from system bars; this
        // is skipped when the binding is null.
        binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListenerFactory(it, 1)) }
        binding?.backButton?.let { v -> v.clickWithDebounce(onClick = {
            finish()
        }) }
        // Both extras may be null if the activity was started without start(); a null text simply
        // leaves the view empty.
        val translatorContent = intent?.getStringExtra("TranslatorContent")
        binding?.contentText?.text = translatorContent
        val languageCode = intent?.getStringExtra("LanguageCode")
        binding?.hintView?.let { hintView -> hintView.clickWithDebounce(onClick = {
            if (!UserManager.isLogin()) {
                // runCatching swallows any exception from the orientation change or the launch, so
                // a failure leaves the tap with no visible effect.
                runCatching {
                    // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases the landscape lock;
                    // onResume applies the lock again when the activity returns.
                    setRequestedOrientation(-1)
                    CoroutineLauncher.launch(
                        CoroutineConfig.scope,
                        CoroutineConfig.context + MainDispatcher.dispatcher, 0, OneKeyLoginCheckLambda(600L, this), 2, null
                    )
                }
            } else {
                this.speakContent(languageCode, translatorContent)
            }
        }) }
    }

    // Speaks the content only when both the language code and the text are present
    private fun speakContent(languageCode: String?, content: String?) {
        if (!TextUtils.isEmpty(languageCode) && !TextUtils.isEmpty(content)) {
            // The !! cannot throw here, because TextUtils.isEmpty returns true for null and the
            // check above passed.
            TtsUploadManager.speak(this, languageCode!!, content, SubscribeCallback(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // Speech is cancelled and the shared player is stopped and released on every pause, so no
        // audio keeps playing behind another screen.
        TtsUploadManager.cancel()
        val instance: AudioPlayer = AudioPlayer.AudioPlayerHolder.INSTANCE
        instance.stop()
        instance.release()
    }

    override fun onResume() {
        super.onResume()
        // 0 is SCREEN_ORIENTATION_LANDSCAPE; applying it on every resume restores the lock after
        // the login flow released it.
        runCatching { setRequestedOrientation(0) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, content: String?, code: String) {
            // A null context is ignored without error.
            if (context == null) return
            val intent = Intent(context, LandscapeScreenShowActivity::class.java)
            intent.putExtra("TranslatorContent", content)
            intent.putExtra("LanguageCode", code)
            context.startActivity(intent)
        }

        @JvmStatic
        fun toggleLoadingAnimation(activity: LandscapeScreenShowActivity, show: Boolean) {
            // Showing resets progress to 0 and alpha to 1 before playing, so each show starts from
            // the first frame; hiding only makes the view transparent and leaves its visibility
            // unchanged.
            activity.binding?.loadingView?.let {
                if (show) {
                    it.setProgress(0.0f)
                    it.setAlpha(1.0f)
                    it.playAnimation()
                } else {
                    it.pauseAnimation()
                    it.cancelAnimation()
                    it.setAlpha(0.0f)
                }
            }
        }

        @JvmStatic
        fun toggleHintAnimation(activity: LandscapeScreenShowActivity, show: Boolean) {
            // Unlike the loading view, showing does not reset progress, so play resumes where it
            // paused; hiding sets alpha to 0 but the view stays VISIBLE and still receives clicks.
            activity.binding?.hintView?.let {
                if (show) {
                    it.setVisibility(View.VISIBLE)
                    it.setAlpha(1.0f)
                    it.playAnimation()
                } else {
                    it.setAlpha(0.0f)
                    it.pauseAnimation()
                }
            }
        }
    }
}

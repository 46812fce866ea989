/*
 * Turns recognised speech into a VoiceTransData published through the view model's voiceTransData.
 * It is published directly when both languages match, or after a translation call otherwise. A
 * failed translation either opens the subscription flow or shows a toast.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.base.subscribe.UserManager
import com.raltevo.simple.bean.TextTranslatorRequestParams
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import com.raltevo.simple.module.voice.VoiceTransData

suspend fun VoiceTranslationViewModel.voiceTranslateRequest(
    sourceLang: String,
    targetLang: String,
    recognizeText: String,
    autoPlay: Boolean,
) {
    // Equal languages skip the translation call: the recognised text serves as both source and
    // result, so output still appears.
    if (sourceLang == targetLang) {
        val transData = VoiceTransData(
            sourceLang,
            targetLang,
            recognizeText,
            recognizeText,
            false,
            autoPlay,
            System.currentTimeMillis()
        )
        voiceTransData.value = transData

    } else {
        val tRequestParams =
            TextTranslatorRequestParams(sourceLang, targetLang, recognizeText)
        // On success the response's targetContent becomes the result; the timestamp is taken when
        // the response arrives, not when the request started.
        voiceTransHelper.translate(tRequestParams, { tRsp ->
            val transData = VoiceTransData(
                sourceLang,
                targetLang,
                recognizeText,
                tRsp.targetContent,
                false,
                autoPlay,
                System.currentTimeMillis()
            )
            voiceTransData.value = transData

        }, { code, msg ->
            val ctx = app
            // Code 403 sends non-VIP users to the subscription page
            if (code == 403 && !UserManager.isVip() && ctx != null) {
                if (UserManager.isVip()) {
                    val intent = Intent(ctx, VipStatusActivity::class.java)
                    intent.putExtra("fromSource", "voice_translator")
                    ctx.startActivity(intent)
                } else {
                    val intent = Intent(ctx, SubMultiProductsActivity::class.java)
                    // ctx is the app value, which may not be an Activity; starting an activity
                    // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    if (ctx !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra("fromSource", "voice_translator")
                    ctx.startActivity(intent)
                }
            } else {
                // Any other failure, including a 403 for VIP users or one with no app context,
                // only shows a toast.
                ToastHelper.showResourceToast(R.string.app_tts_no_text_tip)
            }
        })
    }

}

/*
 * Runs one MainActivity step chosen by action. Action 0 opens VoiceTranslationActivity and then
 * posts ShowDelayedRunnable(activity, 1) on the main handler 500 ms later. Any other value
 * deselects the first tab.
 */
package com.raltevo.simple

import android.content.Intent
import com.raltevo.simple.module.voice.VoiceTranslationActivity

/**
 * 主Activity任务
 * 用于处理主Activity中的各种任务
 */
class MainActivityTask(
    private val activity: MainActivity,
    private val action: Int // 0: 跳转语音翻译
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // 跳转到语音翻译Activity
                val intent = Intent(activity, VoiceTranslationActivity::class.java)
                // postDelayed does not wait for the new activity; the 500 ms delay counts from
                // when startActivity returns.
                activity.startActivity(intent)
                // 延迟 500 毫秒执行后续任务
                MainHandlerHolder.handler.postDelayed(ShowDelayedRunnable(activity, 1), 500)
            }
            else -> {
                activity.setFirstTabSelected(false)
            }
        }
    }
}

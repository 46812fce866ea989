/*
 * Starts simultaneous translation when free quota remains; otherwise it opens the subscribe page
 * and stops.
 */
package com.raltevo.simple

import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

/**
 * 同声传译启动操作
 */
class SimultaneousStartAction(val fragment: SimultaneousTranslationFragment) : Function0<Unit> {
    override fun invoke() {
        // 检查是否可以使用，否则打开订阅页
        if (!VipGate.hasFreeQuota()) {
            fragment.activity?.let { VipGate.openSubscribePage(it, "simultaneous_translator") }
            return
        }
        
        // 设置语言
        val languages = arrayOf(
            fragment.selectedLanguage!!.language,
            fragment.defaultLanguage.language
        )
        // The selected language, which must be non-null, goes first and the default second.
        fragment.processor.setLanguages(languages)
        
        // 状态为 1 时启动处理并切换到状态 2
        if (fragment.translationState == 1) {
            fragment.processor.startRecording()
            fragment.translationState = 2
        }
        
        System.currentTimeMillis()
        
        // 更新视图
        fragment.updateViewState()
    }
}

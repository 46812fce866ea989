/*
 * Keeps the voice history adapter in step with the view model while the lifecycle is at least
 * CREATED, restarting collection each time it returns there.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.module.voice.VoiceTranslationFragment

suspend fun VoiceTranslationFragment.collectVoiceTranslationLifecycle() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.voiceTransHistory.collect { list ->
            if (list == null) return@collect
            for (bean in list) {
                Logger2.debug(logTag, bean.toString())
            }
            // Empty lists leave the adapter, scroll position and container untouched.
            if (list.isEmpty()) return@collect

            historyAdapter?.run {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }

            // Five items give index 4, the newest entry.
            val lastItemPosition = list.size - 1
            binding?.historyList?.scrollToPosition(lastItemPosition)

            hideContainer()
        }
    }
}

package com.raltevo.simple

import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.CoroutineScope

/** Stores and shows each new voice translation the view model reports. */
class ViewModelEventCollector(private val fragment: VoiceTranslationFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. Collection lasts as long as collect() stays suspended.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        VoiceRecordsCollector(fragment).collect()
    }
}

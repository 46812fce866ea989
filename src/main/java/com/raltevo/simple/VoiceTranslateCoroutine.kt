package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/**
 * Translates one recognised utterance; [isLeft] tells which side of the conversation spoke it.
 */
class VoiceTranslateCoroutine(
    private val from: String,
    private val to: String,
    private val content: String,
    private val isLeft: Boolean,
    private val viewModel: VoiceTranslationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used. The request runs in the caller's coroutine and context.
        viewModel.voiceTranslateRequest(from, to, content, isLeft)
    }
}

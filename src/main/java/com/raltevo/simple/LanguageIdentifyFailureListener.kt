package com.raltevo.simple

import com.google.android.gms.tasks.OnFailureListener

/** Identifying the input's language failed: auto-detect stays selected and the failure is logged. */
class LanguageIdentifyFailureListener(private val viewModel: HomeTextTranslationViewModel) : OnFailureListener {
    /**
     * viewModel is not touched; only the message is logged, and a null message logs as "null".
     */
    override fun onFailure(e: Exception) {
        Logger2.e("TextLanguageManager", "language identification failed: ${e.message}")
    }
}

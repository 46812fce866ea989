package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

/** Confirming the voice page's clear dialog deletes the whole voice history; cancel does nothing. */
class DialogListener(private val fragment: VoiceTranslationFragment) : ActionDialog.ConfirmDialogListener {
    override fun onConfirm() {
        fragment.stopPlayback()
        // Runs in the fragment's lifecycle scope, so the clear is cancelled if the fragment is
        // destroyed first.
        fragment.lifecycleScope.launch {
            VoiceHistoryClearAction(fragment).clear()
        }
    }

    override fun onCancel() {
    }
}

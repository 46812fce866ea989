package com.raltevo.simple

import android.Manifest
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

/**
 * The microphone step of the voice page's permission flow: with the microphone allowed it goes on
 * to the storage step; otherwise an explanation dialog is shown and the system request is made
 * from it.
 */
class VoiceRequestCoroutine(private val fragment: VoiceTranslationFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        if (PermissionChecker.hasPermission(fragment.context, Manifest.permission.RECORD_AUDIO)) {
            // The fragment is passed because no dialog is open yet. The result path passes the
            // dialog instead.
            fragment.checkPermissions(fragment)
        } else {
            val dialog = PermissionDescDialog.newInstance(
                R.string.pd_record_audio,
                R.string.pd_explanation_record_audio_v2
            )
            dialog.showDialog(fragment.childFragmentManager, object : PermissionDescDialog.PermissionDialogCallback {
                override fun onShown(dialog: PermissionDescDialog) {
                    // Launched from onShown, so the system request starts only once the
                    // explanation is on screen. It runs on the main dispatcher.
                    CoroutineConfig.scope.launch(CoroutineConfig.context + DispatcherHolder.main) {
                        PermissionRequest(dialog)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(RecordAudioResult(fragment, dialog))
                    }
                }
            })
        }
    }

    /** Microphone allowed: on to the storage step in the same dialog; refused: the settings dialog. */
    class RecordAudioResult(
        private val fragment: VoiceTranslationFragment,
        private val dialog: PermissionDescDialog
    ) : PermissionRequestCallback {
        override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (allGranted) {
                fragment.checkPermissions(dialog)
            } else if (deniedList.contains(Manifest.permission.RECORD_AUDIO)) {
                // The name tells the settings dialog which permission it is about.
                fragment.showPermissionDialog("RECORD_AUDIO", dialog)
            }
        }
    }
}

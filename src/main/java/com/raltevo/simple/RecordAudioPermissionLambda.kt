/*
 * Gates the simultaneous translation flow on microphone permission. If it is already granted, the
 * flow moves straight to the fragment's storage permission request; otherwise an explanation
 * dialog is shown first. Once that dialog is shown, the nested callback requests RECORD_AUDIO and
 * hands the outcome to a callback that holds both the dialog and the fragment.
 */
package com.raltevo.simple

import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 语音权限检查 lambda
 */
class RecordAudioPermissionLambda(
    val fragment: SimultaneousTranslationFragment
) : suspend () -> Unit {
    /**
     * 权限对话框回调
     */
    class RecordAudioDialogCallback(
        val fragment: SimultaneousTranslationFragment
    ) : PermissionDescDialog.PermissionDialogCallback {
        override fun onShown(dialog: PermissionDescDialog) {
            // The request is launched in the shared coroutine scope, with the main dispatcher
            // added to the shared context.
            CoroutineConfig.scope.launch(CoroutineConfig.context + Dispatchers.Main) {
                PermissionRequest(dialog)
                    .permission(android.Manifest.permission.RECORD_AUDIO)
                    .request(SimultaneousPermissionCallback(dialog, fragment))
            }
        }
    }

    override suspend fun invoke() {
        if (PermissionChecker.hasPermission(fragment.context, android.Manifest.permission.RECORD_AUDIO)) {
            fragment.launchStoragePermissionRequest(fragment)
        } else {
            val dialog = PermissionDescDialog.newInstance(
                R.string.pd_record_audio,
                R.string.pd_explanation_record_audio_v2
            )
            // The dialog is shown through the fragment's child fragment manager, with a callback
            // bound to this fragment.
            dialog.showDialog(fragment.childFragmentManager, RecordAudioDialogCallback(fragment))
        }
    }
}

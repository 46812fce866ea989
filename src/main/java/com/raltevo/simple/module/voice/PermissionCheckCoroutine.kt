/*
 * Suspend entry point that decides whether speech can start now or must wait for storage
 * permission. If fragment is already a PermissionDescDialog, its texts are changed. Otherwise
 * WRITE_EXTERNAL_STORAGE is checked, and the code either calls initSpeech directly or shows a new
 * dialog. In both dialog paths, the permission request is launched on the main dispatcher in
 * CoroutineConfig.scope, and the dialog is passed so voiceFragment can act on it.
 */
package com.raltevo.simple.module.voice

import android.Manifest
import androidx.fragment.app.Fragment
import com.raltevo.simple.PermissionDescDialog
import com.raltevo.simple.CoroutineConfig
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.R
import kotlinx.coroutines.launch

/**
 * Checks storage permission before speech starts; when `fragment` is already a PermissionDescDialog it
 * reuses that dialog instead of stacking a new one.
 */
class PermissionCheckCoroutine(
    private val fragment: Fragment,
    private val voiceFragment: VoiceTranslationFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (fragment is PermissionDescDialog) {
            // The permission dialog is already showing: only update its texts
            fragment.updateTexts(
                R.string.storage_permission,
                R.string.storage_permission_description
            )

            // The request is launched rather than called inline, so invoke returns without waiting
            // for it.
            CoroutineConfig.scope.launch(CoroutineConfig.context + DispatcherHolder.main) {
                voiceFragment.requestStoragePermission(fragment)
            }
        } else {
            val hasPermission =
                PermissionChecker.hasPermission(fragment.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (hasPermission) {
                voiceFragment.initSpeech()
            } else {
                val dialog = PermissionDescDialog.newInstance(
                    R.string.storage_permission,
                    R.string.storage_permission_description
                )
                dialog.showDialog(voiceFragment.childFragmentManager, object : PermissionDescDialog.PermissionDialogCallback {
                    override fun onShown(dialog: PermissionDescDialog) {
                        // The request waits until onShown, so it runs only after the new dialog is
                        // actually displayed.
                        CoroutineConfig.scope.launch(CoroutineConfig.context + DispatcherHolder.main) {
                            voiceFragment.requestStoragePermission(dialog)
                        }
                    }
                })
            }
        }
    }
}

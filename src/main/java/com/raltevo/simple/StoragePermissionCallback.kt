package com.raltevo.simple

import android.Manifest
import androidx.fragment.app.Fragment
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/**
 * Storage step of the voice page's permission flow: when allowed, the explanation dialog closes
 * and speech is set up; when refused, the dialog that leads to the app's settings is shown.
 */
class StoragePermissionCallback(
    private val voiceFragment: VoiceTranslationFragment,
    private val fragment: Fragment
) : PermissionRequestCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            // The flow may run without the explanation dialog; only that dialog is dismissed.
            if (fragment is PermissionDescDialog) {
                fragment.dismiss()
            }
            voiceFragment.initSpeech()
        } else if (deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A denial that does not include write storage shows no dialog.
            voiceFragment.showPermissionDialog("WRITE_EXTERNAL_STORAGE", fragment)
        }
    }
}

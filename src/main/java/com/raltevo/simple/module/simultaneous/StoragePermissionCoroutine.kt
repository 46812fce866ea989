/*
 * Runs one storage-permission step for the owner fragment. Given a PermissionDescDialog, it
 * retitles that dialog and launches the request again through confirmFragmentCoroutine. Given any
 * other fragment, it checks WRITE_EXTERNAL_STORAGE and either starts the owner's processor or
 * shows a new description dialog, whose shown callback starts the request.
 */
package com.raltevo.simple.module.simultaneous

import androidx.fragment.app.Fragment
import com.raltevo.simple.CoroutineConfig
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.PermissionDescDialog
import com.raltevo.simple.R

class StoragePermissionCoroutine(
    private val fragment: Fragment,
    private val owner: SimultaneousTranslationFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A dialog that already exists is reused by swapping its texts to the storage ones instead
        // of opening a second dialog.
        if (fragment is PermissionDescDialog) {
            fragment.updateTexts(R.string.permission_storage_title, R.string.permission_storage_desc)
            val fragment1 = owner
            val fragment2 = fragment
            CoroutineLauncher.launch(
                CoroutineConfig.scope,
                CoroutineConfig.context + MainDispatcher.default,
            ) { confirmFragmentCoroutine(fragment1, fragment2) }
            return
        }

        val context = fragment.context
        // When the permission is granted, the step goes straight to startProcessorIfNeeded and
        // shows no dialog.
        if (PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            owner.startProcessorIfNeeded()
        } else {
            val dialog = PermissionDescDialog.newInstance(
                R.string.permission_storage_title,
                R.string.permission_storage_desc,
            )
            // The dialog is attached to the owner's child fragment manager. ConfirmDialogListener
            // starts the permission request once the dialog is shown.
            dialog.showDialog(owner.childFragmentManager, ConfirmDialogListener(owner))
        }
    }
}

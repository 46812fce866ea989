/*
 * Reacts to a permission description dialog being shown by launching a coroutine that hands that
 * dialog to confirmDialogCoroutine.
 */
package com.raltevo.simple.module.simultaneous

import com.raltevo.simple.CoroutineConfig
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.PermissionDescDialog

class ConfirmDialogListener(
    private val fragment: SimultaneousTranslationFragment,
) : PermissionDescDialog.PermissionDialogCallback {

    /**
     * The coroutine runs on the shared CoroutineConfig scope, with MainDispatcher.default added to
     * the shared context.
     */
    override fun onShown(dialog: PermissionDescDialog) {
        CoroutineLauncher.launch(
            CoroutineConfig.scope,
            CoroutineConfig.context + MainDispatcher.default,
        ) { confirmDialogCoroutine(fragment, dialog) }
    }
}

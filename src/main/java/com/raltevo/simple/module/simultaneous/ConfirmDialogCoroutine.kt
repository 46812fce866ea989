/*
 * Passes a shown permission dialog, with its owning fragment, to the fragment's static
 * storage-permission request.
 */
package com.raltevo.simple.module.simultaneous

import com.raltevo.simple.PermissionDescDialog

internal fun confirmDialogCoroutine(fragment: SimultaneousTranslationFragment, dialog: PermissionDescDialog) {
    SimultaneousTranslationFragment.requestStoragePermission(fragment, dialog)
}

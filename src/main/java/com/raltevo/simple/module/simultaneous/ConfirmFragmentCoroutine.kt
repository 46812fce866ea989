/*
 * Passes any Fragment, not only a dialog, with its owner to the fragment's static
 * storage-permission request.
 */
package com.raltevo.simple.module.simultaneous

import androidx.fragment.app.Fragment

internal fun confirmFragmentCoroutine(fragment: SimultaneousTranslationFragment, fragment1: Fragment) {
    SimultaneousTranslationFragment.requestStoragePermission(fragment, fragment1)
}

/*
 * Chains runtime permission steps for simultaneous translation. Kind 0 handles the record-audio
 * result and hands off to the storage request. Kind 1 handles the storage result. Both end by
 * closing a PermissionDescDialog host and starting the processor, or by showing an explanation
 * when the relevant permission was rejected.
 */
package com.raltevo.simple

import androidx.fragment.app.Fragment

import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousPermissionCallback private constructor(
	private val kind: Int,
	private val fragment: Fragment,
	private val owner: SimultaneousTranslationFragment
) : PermissionRequestCallback {

	/**
	 * The argument order alone picks the kind: (fragment, owner) builds the record-audio step, and
	 * (owner, fragment) builds the storage step.
	 */
	constructor(fragment: Fragment, owner: SimultaneousTranslationFragment) : this(0, fragment, owner)

	constructor(owner: SimultaneousTranslationFragment, fragment: Fragment) : this(1, fragment, owner)

	override fun onPermissionResult(
		granted: Boolean,
		grant: List<String>,
		reject: List<String>
	) {
		when (kind) {
			0 -> {
				if (granted) {
					// The storage request follows while write-storage is not granted. If it is already
					// granted, the dialog is closed and the speech engine is set up.
					if (!PermissionChecker.isGranted(fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
						owner.launchStoragePermissionRequest(fragment)
					} else {
						if (fragment is PermissionDescDialog) {
							fragment.dismiss()
						}
						owner.startProcessorIfNeeded()
					}
				} else {
					// A denial without RECORD_AUDIO in the rejected list does nothing.
					if (reject.contains("android.permission.RECORD_AUDIO")) {
						owner.showPermissionDialog("RECORD_AUDIO", fragment)
					}
				}
			}

			else -> {
				if (granted) {
					if (fragment is PermissionDescDialog) {
						fragment.dismiss()
					}
					owner.startProcessorIfNeeded()
				} else {
					// A denial that leaves WRITE_EXTERNAL_STORAGE out of the rejected list is
					// ignored, with no dialog and no processor start.
					if (reject.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
						owner.showPermissionDialog("WRITE_EXTERNAL_STORAGE", fragment)
					}
				}
			}
		}
	}
}

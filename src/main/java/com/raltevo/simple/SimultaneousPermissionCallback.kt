package com.raltevo.simple

import androidx.fragment.app.Fragment

import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousPermissionCallback private constructor(
	private val kind: Int,
	private val fragment: Fragment,
	private val owner: SimultaneousTranslationFragment
) : PermissionResultCallback {

	/**
	 * The argument order picks the mode. Fragment first gives kind 0, the audio flow; owner first
	 * gives kind 1, the storage flow.
	 */
	constructor(fragment: Fragment, owner: SimultaneousTranslationFragment) : this(0, fragment, owner)

	constructor(owner: SimultaneousTranslationFragment, fragment: Fragment) : this(1, fragment, owner)

	override fun onPermissionResult(
		granted: Boolean,
		grant: MutableList<String>,
		reject: MutableList<String>
	) {
		when (kind) {
			0 -> {
				if (granted) {
					// Collection starts only while write-storage is not granted. If it is already
					// granted, the dialog is closed and recognition stops.
					if (!PermissionUtils.isGranted(fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
						owner.startCollecting(fragment)
					} else {
						if (fragment is ConfirmDialog) {
							fragment.dismiss()
						}
						owner.stopRecognition()
					}
				} else {
					// The permission dialog is shown only for the permission that was actually
					// rejected. Other rejections are ignored.
					if (reject.contains("android.permission.RECORD_AUDIO")) {
						owner.showPermissionDialog("RECORD_AUDIO", fragment)
					}
				}
			}

			else -> {
				if (granted) {
					if (fragment is ConfirmDialog) {
						fragment.dismiss()
					}
					owner.stopRecognition()
				} else {
					if (reject.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
						owner.showPermissionDialog("WRITE_EXTERNAL_STORAGE", fragment)
					}
				}
			}
		}
	}
}

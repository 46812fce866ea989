/*
 * Refreshes VIP-dependent UI on a ContactFragment each time it resumes: a pending refresh applies
 * the cached VIP state at once, and any other resume fetches fresh user info first.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.base.subscribe.UserManager
import com.raltevo.simple.event.MsgAnyEvent

import org.greenrobot.eventbus.EventBus

class VipStatusCollector(private val contact: ContactFragment) {
	suspend fun collect() {
		// Suspends until the fragment is destroyed, rerunning the block on each entry to RESUMED.
		contact.repeatOnLifecycle(Lifecycle.State.RESUMED) {
			VipStatusRefresher(contact).refresh()
		}
	}
}

class VipStatusRefresher(private val contact: ContactFragment) {
	fun refresh() {
		contact.adapterHolder?.container?.requestLayout()
		// Clearing the flag at the end means only the first resume after it was set takes this
		// path; later resumes fetch.
		if (contact.pendingRefresh) {
			val isVip = UserManager.isVip()
			if (UserManager.isLogin()) {
				ToastHelper.showResourceToast(R.string.vip_success)
				EventBus.getDefault().post(MsgAnyEvent(6, true))
				// Event 7 carries the inverse of the VIP state read before the toast; both events
				// are posted only when logged in.
				EventBus.getDefault().post(MsgAnyEvent(7, !isVip))
			}
			contact.updateTopPadding(isVip)
			contact.setSecondaryAnimation(isVip)
			contact.pendingRefresh = false
		} else {
			// The VIP state is read inside the callback, after the fetch completes, not before it.
			UserManager.fetchUserInfo(UserInfoCallbackWrapper {
				val isVip = UserManager.isVip()
				contact.updateTopPadding(isVip)
				contact.setSecondaryAnimation(isVip)
			})
		}
	}
}

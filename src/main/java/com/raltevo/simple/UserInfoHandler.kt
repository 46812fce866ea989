/*
 * On each user info update, refreshes the membership and user info views with false; the received
 * info is not read.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo

class UserInfoHandler(private val owner: AboutFragment) : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        val constant = AboutFragment.INITIAL_STATE
        owner.updateMembershipView(false)
        owner.updateUserInfo(false)
    }
}

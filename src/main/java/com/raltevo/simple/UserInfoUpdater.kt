/*
 * Fills the subscription features page header from a user info result: avatar, display name, VIP
 * expiry text and badge, and the renewal-manager entry. UserInfoUpdater is a function object that
 * forwards each callback to the updateUserInfo extension. That extension writes straight into the
 * fragment's viewBinding, so it must run on the main thread while the view exists. A null result
 * resets the name, VIP text and manager entry to the visitor state.
 */
package com.raltevo.simple

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity

/** The features page's user info callback: shows the fetched user info on the page. */
class UserInfoUpdater(private val fragment: SubFeatureFragment) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) = fragment.updateUserInfo(userInfo)
}

fun SubFeatureFragment.updateUserInfo(userInfo: UserInfo?) {
        userInfo?.run {
            // The avatar loads only while the fragment has a context. A failed or missing URL
            // shows the default avatar.
            context?.let {
                com.bumptech.glide.Glide.with(it).load(avatar).placeholder(com.base.subscribe.R.drawable.ic_default_avatar)
                    .error(com.base.subscribe.R.drawable.ic_default_avatar).into(viewBinding.avatarView)
            }
            // Logged-in users show their nickname. Guests show the visitor string, "_" and at most
            // five characters of name, so name "abcdefgh" gives the visitor string plus "_abcde".
            if (UserManager.isLogin()) {
                if(nickName?.isNotBlank() == true){
                    (viewBinding.nickNameView as AppCompatTextView).text = nickName
                }else{
                    (viewBinding.nickNameView as AppCompatTextView).text = getString(com.base.subscribe.R.string.string_no_nickname_str)
                }
            } else {
                if (name?.isNotBlank() == true) {
                    val visitorName = if(name.length > 5){
                        name.substring(0, 5)
                    }else{
                        name
                    }
                    (viewBinding.nickNameView as AppCompatTextView).text = getString(com.base.subscribe.R.string.string_visitor) + "_" + visitorName
                } else {
                    (viewBinding.nickNameView as AppCompatTextView).text = getString(com.base.subscribe.R.string.string_visitor)
                }
            }

            if (UserManager.isVip()) {
                val expireTimestamp = this.vipExpireTimeTimestamp
                // -1 means no expiry and shows the forever text, and a positive time shows its
                // yyyy-MM-dd date. 0 or any other negative leaves vipTimeView unchanged, while the
                // badge is still shown.
                if (expireTimestamp == -1L) {
                    viewBinding.vipTimeView.text =
                        getString(com.base.subscribe.R.string.string_vip_forever)
                } else if (expireTimestamp > 0) {
                    val date = DateFormatUtils.format(
                        "yyyy-MM-dd",
                        expireTimestamp
                    )
                    viewBinding.vipTimeView.text =
                        getString(com.base.subscribe.R.string.string_vip_expired, date)
                }
                viewBinding.vipBadgeView.visibility = View.VISIBLE
            } else {
                viewBinding.vipBadgeView.visibility = View.GONE
                viewBinding.vipTimeView.text = getString(com.base.subscribe.R.string.string_not_yet_vip)
            }
            (viewBinding.tvVipManager as AppCompatTextView).visibility = if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE
            (viewBinding.tvVipManager as AppCompatTextView).setOnClickListener {
                context?.let { context ->
                    RenewalManagerActivity.launch(context)
                }
            }
        } ?: run {
            (viewBinding.nickNameView as AppCompatTextView).text = getString(com.base.subscribe.R.string.string_visitor)
            viewBinding.vipTimeView.text = getString(com.base.subscribe.R.string.string_not_yet_vip)
            (viewBinding.tvVipManager as AppCompatTextView).visibility = View.GONE
        }
    }

/*
 * Base screen that shows the local user's avatar, name, VIP badge and expiry text above a
 * ViewPager2 whose pages a subclass supplies. onCreate sets the subclass layout, binds views by
 * fixed ids, fills the user header and then attaches the adapter. Every view field is nullable, so
 * a layout without one of these ids just skips that part.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.raltevo.simple.DateFormatUtils

abstract class SubBaseRenewalManagerActivity : AppCompatActivity() {

    /**
     * Typed as View so any layout element fits; an avatar image is only loaded when it is an
     * ImageView.
     */
    var ivAvatar: View? = null

    var tvNickName: TextView? = null

    var ivSubBadge: View? = null

    var tvExpireDate: TextView? = null

    var mViewPager: ViewPager2? = null

    @LayoutRes
    abstract fun onBindingLayout(): Int

    open fun initView() {
        ivAvatar = findViewById(R.id.renewal_avatar)
        tvNickName = findViewById(R.id.renewal_nick_name)
        ivSubBadge = findViewById(R.id.renewal_vip_badge)
        tvExpireDate = findViewById(R.id.renewal_expire_date)
        mViewPager = findViewById(R.id.renewal_view_pager)
    }

    /**
     * Called each time initViewPager runs; the pager then opens on page 0.
     */
    abstract fun createFragmentAdapter(): FragmentStateAdapter

    open fun initViewPager() {
        mViewPager?.run {
            adapter = createFragmentAdapter()
            setCurrentItem(0)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views can only be found after the layout is set, and initView must run before
        // setUserInfo and initViewPager because both read the fields it fills.
        setContentView(onBindingLayout())
        initView()
        setUserInfo()
        initViewPager()
    }

    open fun setUserInfo() {
        UserManager.getLocalUserInfo()?.let { userInfo ->
            (ivAvatar as? ImageView)?.let { view ->
                Glide.with(this@SubBaseRenewalManagerActivity)
                    .load(userInfo.avatar)
                    .placeholder(R.drawable.icon_default_user)
                    .error(R.drawable.icon_default_user)
                    .into(view)
            }

            // A blank name falls back to the text_user string plus the user id, cut to its last
            // six characters when longer; for example, id 12345678 gives suffix 345678.
            if (userInfo.nickName.isNullOrBlank()) {
                (userInfo.id.takeIf { it.length > 6 })
                    ?.let { tvNickName?.text = String.format("%s_%s", getString(R.string.text_user), it.substring(it.length - 6)) }
                    ?: let { tvNickName?.text = String.format("%s_%s", getString(R.string.text_user), userInfo.id) }
            } else {
                tvNickName?.text = userInfo.nickName
            }
            ivSubBadge?.isVisible = userInfo.isVip
            // For VIP users a forever VIP flag takes precedence over the expiry timestamp, while
            // non-VIP users get a fixed message.
            tvExpireDate?.text = if (userInfo.isVip) {
                if (userInfo.isForeverVip) {
                    getString(R.string.str_vip_forever)
                } else {
                    getString(
                        R.string.str_vip_finish_time_info,
                        DateFormatUtils.formatDate(getString(R.string.str_expire_date_format), userInfo.vipExpireTimeTimestamp)
                    )
                }
            } else {
                getString(R.string.string_not_yet_vip)
            }
        } ?: let {
            // With no local user, the screen shows the logged-out label and hides the badge and
            // expiry line.
            tvNickName?.text  = getString(R.string.str_not_login)
            ivSubBadge?.isVisible = false
            tvExpireDate?.isVisible = false
        }
    }

}

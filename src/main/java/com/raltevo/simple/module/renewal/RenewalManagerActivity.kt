/*
 * Shows a subscription renewal screen for the locally stored user. onCreate inflates the binding,
 * applies the window style and sets up a two-page pager that the user cannot swipe. It then fills
 * the header with the user's name and avatar, and sets a subtitle and tag from the VIP state held
 * by UserManager.
 */
package com.raltevo.simple.module.renewal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.raltevo.simple.ButtonClickListener
import com.raltevo.simple.CheckedChangeListener
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.FragmentTabAdapter
import com.raltevo.simple.ActivityRenewalManagerBinding
import com.raltevo.simple.PayMethodFragment
import com.raltevo.simple.R
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.WindowStyleUtils

class RenewalManagerActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityRenewalManagerBinding

    companion object {
        const val defaultPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRenewalManagerBinding.inflate(layoutInflater)

        // 窗口适配
        WindowStyleUtils.applyWindowStyle(window, false)
        setContentView(mBinding.root)
        // With swiping off, the pager changes page only when code sets its current item.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.ivAvatar.setOnClickListener(ButtonClickListener(this))
        mBinding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))

        // 初始化适配器
        val fragmentList = ArrayList<Fragment>().apply {
            add(BaseActivity())
            add(PayMethodFragment())
        }
        // The page index follows list order: index 0 is the first entry and index 1 is the
        // PayMethodFragment.
        mBinding.viewPager.adapter = FragmentTabAdapter(this, fragmentList)

        // 初始化用户信息
        val userinfo = UserManager.getLocalUserInfo()

        // When no local user info exists, the title and logo keep the values from the layout.
        userinfo?.let {
            // A blank nickname shows the user's name, as the settings page does.
            mBinding.tvTitle.text = if (it.nickName.isNullOrBlank()) it.name else it.nickName
            Glide.with(this).load(it.avatar)
                .placeholder(R.mipmap.default_header_image)
                .error(R.mipmap.default_header_image)
                .into(mBinding.ivLogo)
        }

        if (UserManager.isVip()) {
            mBinding.ivSubVipTag.isVisible = true
            val endTime = UserManager.vipExpireTimeTimestamp()
            // A lifetime VIP shows the lifetime text and skips the expiry timestamp read above.
            if (UserManager.isForeverVip()) {
                mBinding.tvSubtitle.text = getString(R.string.text_yj_lifetime_vip)
            } else {
                // A timestamp of 0 or less leaves the subtitle at its layout text, so no date is
                // shown.
                if (endTime > 0) {
                    mBinding.tvSubtitle.text =
                        getString(R.string.text_expiration_time_new, DateFormatUtils.format("yyyy-MM-dd", endTime))
                }
            }
        } else {
            // A non-VIP user gets the tag hidden and the free-version text.
            mBinding.ivSubVipTag.isGone = true
            mBinding.tvSubtitle.text = getString(R.string.text_free_version)
        }
    }
}

/*
 * Shows the account and renewal screen for the current user. `launch` stores a dialog theme in
 * shared companion state and then starts the activity. `onCreate` inflates the binding and sets up
 * a two-page pager that ignores swipes, with a back button and a radio group that get listeners.
 * It then fills in the user's name and avatar from stored user info. Last, it shows VIP status
 * from the `key_vip_finish_at` preference.
 */
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.bumptech.glide.Glide
import com.raltevo.simple.ActivityRenewalManagerBinding
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.BasePrefs
import com.raltevo.simple.ButtonClickListener
import com.raltevo.simple.CheckedChangeListener
import com.raltevo.simple.CommonUtils2
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.FragmentTabAdapter
import com.raltevo.simple.HostFragment
import com.raltevo.simple.StatusBarUtil

class RenewalManagerActivity : AppCompatActivity() {

    /**
     * This is assigned in `onCreate` before any other use; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mBinding: ActivityRenewalManagerBinding

    @Keep
    companion object {

        /**
         * Each `launch` call overwrites this companion value, and it stays until the next call.
         */
        var cancelRenewalDialogTheme: Int = R.style.CancelRenewalDialog

        @JvmStatic
        fun launch(context: Context, theme: Int = R.style.CancelRenewalDialog) {
            // It is stored before the activity is started, so the value is already set when the
            // new screen is created.
            this.cancelRenewalDialogTheme = theme
            ContextCompat.startActivity(context, Intent(context, RenewalManagerActivity::class.java), null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRenewalManagerBinding.inflate(layoutInflater)
        mBinding = binding
        StatusBarUtil.setFitsSystemWindows(window, false)
        setContentView(binding.root)
        // The pager ignores swipe gestures, so the page can change only from code.
        binding.viewPager.isUserInputEnabled = false
        binding.backButton.setOnClickListener(ButtonClickListener(this))
        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        // List order sets the page index: `HostFragment` is page 0 and `BaseActivity` is page 1.
        val fragments = ArrayList<Fragment>()
        fragments.add(HostFragment())
        fragments.add(BaseActivity())
        binding.viewPager.adapter = FragmentTabAdapter(this, fragments)

        // With no stored user, the name and avatar keep their layout defaults.
        val user: UserInfo? = CommonUtils2.defaultInstance.getUserInfo()
        if (null != user) {
            // A null or blank nickname, for example "  ", shows the visitor string instead.
            binding.personName.text = if (user.nickName.isNullOrBlank()) getString(R.string.string_visitor) else user.nickName
            // The same default icon appears while the image loads and if the load fails.
            Glide.with(this).load(user.avatar)
                .placeholder(R.drawable.icon_default_user)
                .error(R.drawable.icon_default_user)
                .into(binding.avatar)
        }
        if (UserManager.isVip()) {
            binding.ivSubVipTag.visibility = View.VISIBLE
            // The value is read with a default of 0. A value of -1 shows "forever", a positive
            // millisecond time shows the formatted date, and 0 or any other negative leaves
            // `vipState` unchanged while the VIP tag is still visible.
            val finishTime = (CommonUtils2.defaultInstance as BasePrefs).preferences.getLong("key_vip_finish_at", 0L)
            if (finishTime == -1L) {
                binding.vipState.text = getString(R.string.str_vip_forever)
            } else if (finishTime > 0L) {
                val vipFinishTimeInfo: String = DateFormatUtils.format("yyyy-MM-dd", finishTime)
                binding.vipState.text = getString(R.string.str_vip_finish_time_info, vipFinishTimeInfo)
            }
        } else {
            binding.ivSubVipTag.visibility = View.GONE
            binding.vipState.text = getString(R.string.str_no_vip)
        }
    }

}

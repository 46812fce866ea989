/*
 * Hosts a two-page pager with swiping turned off, so the radio group is the only control here that
 * changes pages. The auto-renewal button shows page 0 with the left top image, and the record
 * button shows page 1 with the right top image. initView runs the base setup before it looks up
 * these views. mViewPager is read with safe calls, so a page switch is silently skipped while it
 * is null. The back view finishes the activity, and launch starts it with a bare intent.
 */
package com.base.subscribe.template

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseRenewalManagerActivity
import com.raltevo.simple.StatusBarUtil
import com.raltevo.simple.ViewClickBinder

open class SubDefaultRenewalManagerActivity : SubBaseRenewalManagerActivity() {

    var rgRenewalPage: RadioGroup? = null
    var ivRenewalTopLeft: ImageView? = null
    var ivRenewalTopRight: ImageView? = null

    override fun onBindingLayout(): Int {
        return R.layout.template_activity_sub_renewal_manager
    }

    override fun initView() {
        StatusBarUtil.setFitsSystemWindows(window, false)
        super.initView()

        rgRenewalPage = findViewById(R.id.rgRenewalPage)
        ivRenewalTopLeft = findViewById(R.id.ivRenewalTopLeft)
        ivRenewalTopRight = findViewById(R.id.ivRenewalTopRight)
        findViewById<View>(R.id.back).run {
            ViewClickBinder.bindClick(this){
                finish()
            }
        }
        // Any other checked id, including -1 when the group is cleared, leaves both images and the
        // current page as they are.
        rgRenewalPage?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbAutoRenewal){
                ivRenewalTopLeft?.visibility = View.VISIBLE
                ivRenewalTopRight?.visibility = View.GONE

                // Passing false jumps to the page with no scroll animation.
                mViewPager?.setCurrentItem(0, false)
            }else if (checkedId == R.id.rbOpenRecord){
                ivRenewalTopLeft?.visibility = View.GONE
                ivRenewalTopRight?.visibility = View.VISIBLE

                mViewPager?.setCurrentItem(1, false)
            }
        }
    }

    override fun initViewPager() {
        super.initViewPager()
        // Input is disabled after the base setup, so swipes cannot move the page out of step with
        // the checked radio button.
        mViewPager?.isUserInputEnabled = false
    }

    override fun createFragmentAdapter(): FragmentStateAdapter {
        return DefaultFragmentAdapter(this)
    }

    companion object {


        private const val TAG = "VersionTwoActivity"


        fun launch(context: Context) {
            val intent = Intent(context, SubDefaultRenewalManagerActivity::class.java)

            ContextCompat.startActivity(context, intent, null)
        }
    }


    class DefaultFragmentAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            // Two pages, one for each radio button; createFragment maps 0 to the renewal page and
            // every other position to the payment page.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            if (position == 0){
                return SubDefaultRenewalFragment()
            }else {
                return SubDefaultPaymentFragment()
            }
        }

    }


}

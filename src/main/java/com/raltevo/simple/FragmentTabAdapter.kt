/*
 * Supplies fragments from mFrags to a ViewPager2 by position. The item count is fixed at 2, so
 * mFrags needs at least two entries.
 */
package com.raltevo.simple

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(activity: FragmentActivity, private val mFrags: List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return mFrags[position]
    }
}

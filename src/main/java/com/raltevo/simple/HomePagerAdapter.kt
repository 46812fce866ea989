/*
 * Supplies the three home pages for a ViewPager2 through FragmentStateAdapter. Position 0 is the
 * text translation page, 1 is the collections page, and any other position gives the about page.
 * Each fragment gets an empty arguments Bundle.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltevo.simple.module.collect.HomeCollectFragment

/**
 * 描述：首页界面适配器
 */
class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Must match the branches in createFragment. Positions above 2 would all fall to
     * AboutFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                TextTranslationPage().apply {
                    arguments = Bundle().apply {
                    }
                }
            }

            1 -> {
                HomeCollectFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
            }

            else -> {
                AboutFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
            }
        }
    }
}

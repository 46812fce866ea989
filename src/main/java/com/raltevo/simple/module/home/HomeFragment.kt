package com.raltevo.simple.module.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.base.subscribe.UserManager
import com.google.android.material.tabs.TabLayoutMediator
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.DispatchRunnable2
import com.raltevo.simple.EnvReadyListener
import com.raltevo.simple.FragmentHomeBinding
import com.raltevo.simple.HomeCrownClickHandler
import com.raltevo.simple.HomePagerAdapter
import com.raltevo.simple.R
import com.raltevo.simple.TabSelectedListener

/**
 * 首页：顶部标签栏（翻译 / 收藏 / 我的）与皇冠图标，下方是 HomePagerAdapter 的三个页面。
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 头部的上边距跟随状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(view, EnvReadyListener(this))

        val binding = binding ?: return
        val tabTitles = arrayListOf(
            getString(R.string.home_tab_translate),
            getString(R.string.home_tab_collect),
            getString(R.string.home_tab_mine)
        )
        val viewPager = binding.viewPager ?: return
        val tabLayout = binding.tabLayout ?: return
        viewPager.adapter = HomePagerAdapter(requireActivity())
        viewPager.offscreenPageLimit = tabTitles.size
        tabLayout.addOnTabSelectedListener(TabSelectedListener(tabTitles, this))
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = TextView(requireContext()).apply {
                id = R.id.home_tab_item_title
                gravity = Gravity.CENTER
                text = tabTitles[position]
                textSize = 20f
                setTextColor(resources.getColor(R.color.color_black_second, null))
            }
        }.attach()
        viewPager.setCurrentItem(INITIAL_TAB_INDEX, false)

        binding.icon?.let { icon ->
            icon.setOnClickListener { HomeCrownClickHandler(this).invoke(it) }
            // 非会员时皇冠图标跳动几次以作提示
            if (!UserManager.isVip()) {
                icon.postDelayed(DispatchRunnable2(this), 1000L)
            }
        }
    }

    /**
     * 选中的标签标题加粗，其余恢复常规字重。
     */
    fun setTabTextSelected(textView: TextView?, selected: Boolean) {
        textView?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * 最后一页（我的）顶部为深色背景，标题变白，状态栏图标随之改为浅色。
     */
    fun updateLoginState(isLastTab: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isLastTab
    }
}

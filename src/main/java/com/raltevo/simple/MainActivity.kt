/*
 * Sets up a tab bar: on view init it logs, asks PaySdkManager to check for an app update, and
 * gives four tab containers single-click actions that each receive this activity. Each
 * setXTabSelected method sets isSelected on one tab's icon and label together, so both always show
 * the same state. A fifth tab has selection setters but no click action here. Every resume
 * re-applies the selection so that only the fourth tab shows as selected.
 */
package com.raltevo.simple

import android.os.Bundle
import com.base.subscribe.PaySdkManager

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.activity_main) {
    override fun initView(savedInstanceState: Bundle?) {
        logTag()
        PaySdkManager.checkHuaWeiAppUpdate(this)
        // binding is nullable; when it is null, no click actions are attached and nothing fails.
        binding?.apply {
            firstTabContainer?.singleClick(
                action = FirstTabClickAction(this@MainActivity)
            )
            secondTabContainer?.singleClick(
                action = MainTabClickAction(this@MainActivity)
            )
            thirdTabContainer?.singleClick(
                action = MainClickLambda(this@MainActivity)
            )
            fourthTabContainer?.singleClick(
                action = FourthTabClickAction(this@MainActivity)
            )
        }
    }

    fun setFirstTabSelected(selected: Boolean) {
        binding?.apply {
            firstTabIcon?.isSelected = selected
            firstTabLabel?.isSelected = selected
        }
    }

    fun setSecondTabSelected(selected: Boolean) {
        binding?.apply {
            secondTabIcon?.isSelected = selected
            secondTabLabel?.isSelected = selected
        }
    }

    fun setThirdTabSelected(selected: Boolean) {
        binding?.apply {
            thirdTabIcon?.isSelected = selected
            thirdTabLabel?.isSelected = selected
        }
    }

    fun setFourthTabSelected(selected: Boolean) {
        binding?.apply {
            fourthTabIcon?.isSelected = selected
            fourthTabLabel?.isSelected = selected
        }
    }

    fun setFifthTabSelected(selected: Boolean) {
        binding?.apply {
            fifthTabIcon?.isSelected = selected
            fifthTabLabel?.isSelected = selected
        }
    }

    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from another screen, so any earlier
        // selection is replaced by the fourth tab.
        setFourthTabSelected(true)
        setThirdTabSelected(false)
        setFifthTabSelected(false)
        setFirstTabSelected(false)
        setSecondTabSelected(false)
    }
}

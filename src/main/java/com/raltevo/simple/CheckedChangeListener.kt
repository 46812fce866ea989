package com.raltevo.simple

import android.widget.RadioGroup

/**
 * The tab row of a renewal manager page: checking a tab shows the pager page at the tab's
 * position in the group.
 */
class CheckedChangeListener private constructor(private val host: Any) : RadioGroup.OnCheckedChangeListener {
    constructor(activity: com.base.subscribe.module.renewal.RenewalManagerActivity) : this(activity as Any)
    constructor(activity: com.raltevo.simple.module.renewal.RenewalManagerActivity) : this(activity as Any)

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The pager page is the tab's position among the group's children, so tabs must be direct
        // children in page order.
        val index = group.indexOfChild(group.findViewById(checkedId))
        // A cleared check (checkedId -1) yields -1 and leaves the pager where it is.
        if (index < 0) return
        val binding = when (host) {
            is com.base.subscribe.module.renewal.RenewalManagerActivity -> host.mBinding
            else -> (host as com.raltevo.simple.module.renewal.RenewalManagerActivity).mBinding
        }
        binding.viewPager.currentItem = index
    }
}

/*
 * Wraps a click action so that taps falling within a time window after the last accepted tap are
 * dropped. The last accepted time is stored as a tag on the clicked view.
 */
package com.raltevo.simple

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

/**
 * 防抖点击监听器，mode 为 0 时时间戳存放在 sub_click_timestamp 中，否则存放在另一个 tag id 中
 */
class ClickDebounceListener(
    private val intervalMillis: Long,
    private val block: (View) -> Unit,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tagId = when (mode) {
            0 -> R.id.sub_click_timestamp
            else -> 2131297375
        }
        val now = SystemClock.uptimeMillis()
        // A view never clicked has no tag, so it reads as 0 and its first click passes.
        val last = (v.getTag(tagId) as? Long) ?: 0L
        //! 判断两次点击事件间隔是否超过间隔阈值
        if (now - last <= intervalMillis) return
        v.setTag(tagId, now)
        block(v)
    }
}

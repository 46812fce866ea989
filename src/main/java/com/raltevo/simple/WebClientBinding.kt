package com.raltevo.simple

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_auto_renewal_layout that the renewal page (BaseActivity) keeps: the
 * manage/cancel label, the renewal amount and the next renewal time.
 */
class WebClientBinding(
    val root: NestedScrollView,
    val renewalRoot: LinearLayout,
    val renewalText: AppCompatTextView,
    val amountText: AppCompatTextView,
    val nextTimeText: AppCompatTextView
)

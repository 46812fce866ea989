/*
 * Shows a VIP notices screen. Its content layout receives window insets through a
 * WindowInsetsListener, and its close button finishes the activity through ClickUtils.
 */
package com.raltevo.simple.module.vip.notice

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.R
import com.raltevo.simple.VipNoticesBinding
import com.raltevo.simple.WindowInsetsListener

class VipNoticesActivity : BaseBindingActivity<VipNoticesBinding>(R.layout.activity_vip_notices){

    override fun initView(savedInstanceState: Bundle?) {
        // The listener is built around the same content view that it is registered on.
        binding?.contentLayout?.run {  ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsListener(this)) }

        binding?.closeButton?.run {
            ClickUtils.click(this) { finish() }
        }
    }
}

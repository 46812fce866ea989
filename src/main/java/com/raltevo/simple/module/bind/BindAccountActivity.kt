/*
 * Screen with a close button and a bind button whose click listeners are built from this activity.
 * It records where it was opened from and calls the normal finish for every source.
 */
package com.raltevo.simple.module.bind

import android.os.Bundle
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.TextPairBinding
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.R

/**
2.1.3之后不再需要每次弹出绑定弹窗
 */
@Deprecated("2.1.3之后不再需要每次弹出绑定弹窗")
class BindAccountActivity:BaseBindingActivity<TextPairBinding>(R.layout.activity_bind_account) {

    //绑定页面来源
    var fromSource:String?=null

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the listeners are set so that finish can see it; it stays null when the
        // intent has no such extra.
        fromSource = intent.getStringExtra("fromSource")

        // back (closeView) finishes; bind (bindView) starts the Alipay login
        binding?.closeView?.setOnClickListener(ClickActionListener(this))

         binding?.bindView?.setOnClickListener(ClickHandler2(this))
    }
    override fun finish() {
        // 这些来源目前关闭时无需额外处理
        if(fromSource == "splash"||fromSource == "home_banner"||fromSource=="home_crown"){
        }else if(fromSource == "text_translator"){
        }
        super.finish()
    }
}

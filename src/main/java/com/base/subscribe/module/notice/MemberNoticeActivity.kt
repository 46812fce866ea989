/*
 * Shows a member notice screen. It makes the system bars transparent, pads the status placeholder
 * view through an insets listener, and sends back-button clicks to a listener that receives this
 * activity.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.raltevo.simple.ButtonClickListener
import com.base.subscribe.databinding.ActivityMemberNoticeBinding
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.ViewInsetsCommitListener

class MemberNoticeActivity : AppCompatActivity() {
    companion object

    private lateinit var viewBinding: ActivityMemberNoticeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setSystemBarsTransparent(window)
        // Inflated before setContentView so the binding's root exists when it becomes the content
        // view.
        viewBinding = ActivityMemberNoticeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.viewStatus,
            ViewInsetsCommitListener(viewBinding.viewStatus, 1)
        )

        viewBinding.back.setOnClickListener(
            ButtonClickListener(
                this
            )
        )
    }
}

/*
 * Shows one PushMessage read from the intent extra "msg_detail_push_message", filling the title,
 * time and body texts and calling pushRead on the view model. It sets AppStateHolder.isDetailOpen
 * to true, which NoticeCenterActivity checks and resets in its onDestroy.
 */
package com.raltevo.simple.module.notice.detail

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.AppStateHolder
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ActivityMsgDetailBinding
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.MsgDetailViewModel
import com.raltevo.simple.R
import com.raltevo.simple.click

/**
 * 消息详情
 */
class MsgDetailActivity : BaseBindingActivity<ActivityMsgDetailBinding>(R.layout.activity_msg_detail) {
    var msgDetailViewModel: MsgDetailViewModel? = null
    var isDetailReady: Boolean = false  // 初始化状态

    companion object {
        const val INITIAL_STATE = 0
    }
    override fun initView(savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the view model to this activity. The field is nullable
        // but is set here before any other use.
        msgDetailViewModel = ViewModelProvider(this).get(MsgDetailViewModel::class.java)
        binding?.apply {
            // 处理状态栏高度
            root?.let { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(this@MsgDetailActivity, view))
            }
            // 关闭
            icon.click { finish() }
        }
        // 标记详情页已打开
        AppStateHolder.isDetailOpen = true

        // 从Intent获取参数
        val message = intent.extras?.getParcelable<PushMessage>("msg_detail_push_message")
        // If the extra is missing, the texts keep their layout defaults and pushRead is not
        // called. The open flag is still set.
        message?.let {
            binding?.apply {
                subtitleText.text = it.noticeTime
                actionText.text = it.msg
                titleText.text = it.title
            }
            // The message is passed to pushRead only after its fields are shown.
            msgDetailViewModel ?.pushRead(it)
        }
    }
}

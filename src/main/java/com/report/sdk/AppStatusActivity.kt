package com.report.sdk

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 服务端下发 type 3 时展示的状态页：显示 "content" 文案。
 * 打开后 [SdkState.enabled] 置位，之后创建的其它页面都会被关闭。
 */
class AppStatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkState.enabled = true
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            text = intent.getStringExtra("content").orEmpty()
        })
    }
}

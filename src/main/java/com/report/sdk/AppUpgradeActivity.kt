package com.report.sdk

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 升级提示页：显示 intent 的 "content" 文案。
 * 关闭与安装的点击处理在应用里（ClickActionListener、ItemClickListener3）。
 */
class AppUpgradeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            text = intent.getStringExtra("content").orEmpty()
        })
    }
}

package com.tools.pay.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.SubInfoLoader
import com.tools.pay.cancelSubscription
import kotlinx.coroutines.launch

/**
 * 订阅信息页：下次扣款时间、金额、渠道，可取消自动续费。
 * 查询的渠道来自 intent 的 "channels"（见 PaySdk.openSubscribeInfoPage）。
 */
class SubInfoActivity : AppCompatActivity() {

    /**
     * Lazy because the intent is attached after construction; without a "channels" extra only the
     * Alipay channel is queried.
     */
    val channelsLazy: Lazy<IntArray> = lazy {
        intent.getIntArrayExtra("channels") ?: intArrayOf(PaySdk.PAY_CHANNEL_ALI)
    }

    /** 查到的订阅所在的支付渠道，-1 表示没有 */
    var selectedIndex: Int = -1

    /** 查到的订阅 ID */
    var subTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids looked up below exist only once this content view is set, so this call must come
        // first.
        setContentView(buildContent())
        requireViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        requireViewById<TextView>(R.id.cancel_sub).setOnClickListener {
            // Each click starts its own coroutine in lifecycleScope, which is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { cancelSubscription(this@SubInfoActivity) }
        }
        refreshSubState()
    }

    fun refreshSubState() {
        lifecycleScope.launch { SubInfoLoader(this@SubInfoActivity)() }
    }

    private fun buildContent(): LinearLayout {
        // 16 dp in pixels, for example 32 px at density 2.0; the text rows get half of it above
        // and below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.pay_page_bg))
            setPadding(padding, padding, padding, padding)
            addView(ImageView(context).apply { id = R.id.back })
            for (viewId in intArrayOf(R.id.next_pay_date, R.id.next_pay_amount, R.id.pay_channel)) {
                addView(TextView(context).apply {
                    id = viewId
                    setPadding(0, padding / 2, 0, padding / 2)
                })
            }
            addView(TextView(context).apply {
                id = R.id.cancel_sub
                gravity = Gravity.CENTER
                text = getString(R.string.str_cancel_auto_renewal)
                // A disabled view never fires its click listener, so the cancel action does
                // nothing while this stays false.
                isEnabled = false
                setPadding(0, padding, 0, padding)
            })
        }
    }
}

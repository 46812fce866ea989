package com.tools.pay

import android.app.Activity
import android.widget.ImageView
import com.tools.pay.entity.SubscribeRecord

/**
 * UI桥接
 */
data class UIBridge(
    val loadAvatar: ((imgAvatar: ImageView) -> Unit)? = null,
    val showLoading: ((Activity) -> Unit)? = null,
    val hideLoading: ((Activity) -> Unit)? = null,
    val navigator: (String.() -> Unit)? = null,
    val wxHandler: WXHandler? = null,
    val showRefundContact: ((Activity, record: SubscribeRecord) -> Unit)? = null
)

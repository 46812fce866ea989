/*
 * Non-cancelable dialog for cancelling auto-renewal. onCreate reads its drawables and colours from
 * the style held in RenewalManagerActivity.cancelRenewalDialogTheme, falls back to blue
 * backgrounds and black or white text, and applies them to the layout's views. The cancel button
 * dismisses the dialog and then runs onCancelAction, while the bottom text only dismisses it. show
 * skips a finishing or destroyed activity and swallows BadTokenException.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity

/**
 * 取消自动续订界面弹窗
 *
 */
class SubscriptionCancelDialog(
    private val context: Context,
    private val onCancelAction: () -> Unit
) : Dialog(context, R.style.AppDialog) {
    private var topBackground: Drawable? = null
    private var buttonBackground: Drawable? = null
    private var contentColor: Int = Color.BLACK
    private var buttonTextColor: Int = Color.BLACK
    private var bottomTextColor: Int = Color.BLACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById throws if top_background, tv_content, cancel or renewal_cancel is
        // missing from this layout.
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        // Together with the next line, this blocks back-press and outside-tap dismissal, so only
        // the two click handlers below close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 根据资源获取到对应的配置参数
        getContext()?.theme?.obtainStyledAttributes(
            RenewalManagerActivity.cancelRenewalDialogTheme, R.styleable.CancelRenewalDialog
        )?.also {
            // 顶部背景信息默认蓝色背景
            topBackground = it.getDrawable(R.styleable.CancelRenewalDialog_topBackground)
                ?:ColorDrawable(Color.BLUE)
            // 内容颜色
            contentColor = it.getColor(R.styleable.CancelRenewalDialog_contentColor, Color.BLACK)
            // 按钮背景
            buttonBackground =
                it.getDrawable(R.styleable.CancelRenewalDialog_buttonBackground)
                    ?:ColorDrawable(Color.BLUE)
            // 按钮颜色
            buttonTextColor =
                it.getColor(R.styleable.CancelRenewalDialog_buttonTextColor, Color.WHITE)
            // 底部文字颜色
            bottomTextColor =
                it.getColor(R.styleable.CancelRenewalDialog_bottomTextColor, Color.BLACK)

        }?.recycle()
        // 顶部背景信息默认蓝色背景
        requireViewById<AppCompatImageView>(R.id.top_background).setImageDrawable(topBackground)
        // 内容颜色
        requireViewById<AppCompatTextView>(R.id.tv_content).setTextColor(contentColor)

        // 按钮背景
        requireViewById<AppCompatTextView>(R.id.cancel)
            .let { tv ->
                tv.background = buttonBackground
                // 按钮颜色
                tv.setTextColor(buttonTextColor)
                // 注册按钮操作，关闭弹窗和回调
                tv.setOnClickListener {
                    // The dialog is dismissed before the callback runs, so it is already closed if
                    // onCancelAction opens other UI or throws.
                    dismiss()
                    onCancelAction()
                }
            }
        // 底部文字颜色
        requireViewById<AppCompatTextView>(R.id.renewal_cancel)
            .let { t ->
                t.setTextColor(bottomTextColor)
                t.setOnClickListener {
                    dismiss()
                }
            }
    }

    /**
     * context here is the constructor property, not getContext(), so the Activity check sees the
     * Context that was passed in.
     */
    override fun show() {
        // 如果context为activity，且被销毁，直接不show
        if (context is Activity) {
            (context as Activity).let {
                if (it.isFinishing || it.isDestroyed) return
            }
        }
        // 应用状态bug时

        try {
            // A BadTokenException from adding the window is swallowed, and the dialog stays
            // unshown.
            super.show()
        } catch (_: WindowManager.BadTokenException) {
            /*nothing*/
        }

    }
}

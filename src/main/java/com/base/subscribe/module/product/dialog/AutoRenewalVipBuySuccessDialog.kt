/*
 * A fragment-hosted success dialog that cannot be cancelled; it shows a VIP expiry date, a confirm
 * button, a looping Lottie animation and a link to notification settings. onCreate sets the dialog
 * style and copies colors, drawables and the animation asset name from themeStyle into fields.
 * onCreateDialog then builds the window and the views from those fields, so themeStyle must be
 * assigned before the fragment is created. Confirm dismisses the dialog and runs the listener
 * passed to showDialog. The settings link is shown only while notifications are off, and this is
 * checked again on every onResume.
 */
package com.base.subscribe.module.product.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.NotificationSettingsUtils
import com.raltevo.simple.dimens

@Keep
class AutoRenewalVipBuySuccessDialog : DialogFragment() {

    @Keep
    companion object {
        private const val DEFAULT_BUTTON_LOTTIE = "lottie_vip_bug_success.json"

        /**
         * Dismisses first and then calls the listener; if showDialog was never called on this
         * instance, the listener is null and the click only dismisses.
         */
        internal fun onConfirmClick(dialog: AutoRenewalVipBuySuccessDialog, view: View) {
            dialog.dismiss()
            dialog.mListener?.invoke()
        }

        /**
         * Records that settings were opened, so that onResume can clear the flag once
         * notifications turn out to be enabled.
         */
        internal fun onGoOpenedClick(dialog: AutoRenewalVipBuySuccessDialog, view: View) {
            dialog.mIsGoSettingClick = true
            //进入设置
            NotificationSettingsUtils.openNotificationSettings(view.context)
        }

        /**
         * Attaches an empty argument Bundle; configuration comes from themeStyle and showDialog
         * instead.
         */
        fun newInstance(): AutoRenewalVipBuySuccessDialog {
            val args = Bundle()
            val fragment = AutoRenewalVipBuySuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var mListener: (() -> Unit)? = null
    /**
     * Kept as a field so that onResume can change its visibility after the dialog has been built.
     */
    private var mTvGoOpened: AppCompatTextView? = null
    private var mIsGoSettingClick = false

    /**
     * Read once in onCreate; assign it before the fragment is shown.
     */
    var themeStyle = R.style.SubSuccessDialog
    private var lottieRes = DEFAULT_BUTTON_LOTTIE
    private var titleColor: Int = Color.BLACK
    private var contentColor: Int = Color.BLACK
    private var openTextColor: Int = Color.BLACK
    private var buttonBackground: Drawable? = null
    private var buttonTextColor: Int = Color.BLACK
    private var openDrawable: Drawable? = null

    @SuppressLint("ResourceType")
    private fun initThemeStyle() {
        context?.theme?.obtainStyledAttributes(
            themeStyle,
            R.styleable.SubSuccessDialog
        )?.apply {
            // A null value and a blank value both end in the default asset; for example, a value
            // of only spaces passes the elvis check but then fails isBlank.
            lottieRes = getString(R.styleable.SubSuccessDialog_lottieRes) ?: DEFAULT_BUTTON_LOTTIE
            if (lottieRes.isBlank()) { // 如果为null或者空则给默认值
                lottieRes = DEFAULT_BUTTON_LOTTIE
            }
            titleColor = getColor(R.styleable.SubSuccessDialog_titleColor, Color.BLACK)
            contentColor = getColor(R.styleable.SubSuccessDialog_contentColor, Color.BLACK)
            openTextColor = getColor(R.styleable.SubSuccessDialog_openTextColor, Color.BLACK)
            // When an attribute is missing, text colors fall back to black, the link icon to
            // ic_arrow_right, the button to a blue ColorDrawable, and the button text to white.
            openDrawable = getDrawable(R.styleable.SubSuccessDialog_openDrawable)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_arrow_right)

            buttonBackground = getDrawable(R.styleable.SubSuccessDialog_buttonBackground)
                ?: ColorDrawable(Color.BLUE)
            buttonTextColor = getColor(R.styleable.SubSuccessDialog_buttonTextColor, Color.WHITE)
        }?.recycle()
    }

    private fun initMyDialog(dialog: Dialog?) {
        dialog?.apply {
            // Both the dialog and the fragment are marked non-cancelable, so back presses and
            // outside taps leave it open.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            this@AutoRenewalVipBuySuccessDialog.isCancelable = false
            setContentView(R.layout.dialog_auto_vip_buy_sunccess_layout)
            // Must follow setContentView, because it looks up views in that layout.
            initViews(this)

            window?.setDimAmount(0.6F)
            window?.setGravity(Gravity.CENTER)
            window?.setStatusBarColor(Color.TRANSPARENT)
            // Adds 100.dimens of bottom padding to the decor view.
            window?.decorView.apply {
                this?.setPadding(0, 0, 0, 100.dimens)
            }
            // The attributes are changed on the object and assigned back to the window, so the
            // full width and wrapped height take effect.
            val attributes = window?.attributes
            attributes?.width = MATCH_PARENT
            attributes?.height = WRAP_CONTENT

            window?.attributes = attributes
            window?.setWindowAnimations(R.style.show_bottom_in_out) // 添加动画
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(dialog: Dialog) {
        // The !! calls require these ids to exist in the layout; if one is missing, this throws.
        val holdText = dialog.findViewById<AppCompatTextView>(
            R.id.hello_auto_vip_buy_success_bt
        )!!.apply {
            setTextColor(buttonTextColor)
            background = buttonBackground
            setOnClickListener { view ->
                onConfirmClick(this@AutoRenewalVipBuySuccessDialog, view)
            }
        }
        val infoTv = dialog.findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_tv_info)!!
        // Formats UserManager's VIP expiry timestamp with the yyyy-MM-dd pattern and inserts the
        // result into the info string resource.
        val format = DateFormatUtils.formatDate("yyyy-MM-dd", UserManager.vipExpireTimeTimestamp())
        val str = context?.resources?.getString(R.string.str_auto_vip_buy_success_info, format)
        infoTv.setText(str)
        infoTv.setTextColor(contentColor)

        mTvGoOpened = dialog.findViewById(R.id.auto_vip_buy_success_tv_go_opened)
        mTvGoOpened?.setTextColor(openTextColor)
        // Places openDrawable at the end of the link text, at its intrinsic size.
        mTvGoOpened?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            openDrawable,
            null
        )
        mTvGoOpened?.setOnClickListener { view ->
            onGoOpenedClick(this@AutoRenewalVipBuySuccessDialog, view)
        }
        // Loads the asset named by lottieRes and loops it indefinitely.
        dialog.findViewById<LottieAnimationView>(R.id.autoVipBuySuccessLottie)!!.apply {
            setAnimation(lottieRes)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    private fun isShowing(): Boolean {
        // Returns false until onCreateDialog has produced a dialog.
        return dialog?.isShowing ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the style and the theme fields are ready when initViews
        // reads them.
        setStyle(STYLE_NORMAL, R.style.SubDialogStyle)
        initThemeStyle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            initMyDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Checked again on every resume, so returning from the settings screen hides the link
            // once notifications are allowed.
            val notificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
            mTvGoOpened?.visibility = if (notificationsEnabled) View.GONE else View.VISIBLE
            if (mIsGoSettingClick && notificationsEnabled) { //从通知设置页面返回且已经开启通知
                mIsGoSettingClick = false
            }
        }
    }

    fun showDialog(manager: FragmentManager, listener: () -> Unit) {
        // Does nothing once the manager has saved its state, where committing a fragment would
        // throw, or while a dialog is already showing; in both cases the stored listener stays
        // unchanged.
        if (manager.isStateSaved) {
            return
        }
        if (isShowing()) {
            return
        }
        mListener = listener
        show(manager, "ForeverVipBuySuccessDialog")
    }

}

/*
 * A fragment-hosted success dialog that cannot be cancelled; it shows a styled title, a confirm
 * button and a looping Lottie animation. onCreate sets the dialog style and reads the title color,
 * the button styling and the animation asset name from themeStyle. onCreateDialog then builds the
 * window and applies those values, so themeStyle must be assigned before the fragment is created.
 * Confirm dismisses the dialog and runs the listener passed to showDialog.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.R
import com.raltevo.simple.dimens

@Keep
class ForeverVipBuySuccessDialog : DialogFragment() {

    @Keep
    companion object {
        private const val DEFAULT_BUTTON_LOTTIE = "lottie_vip_bug_success.json"

        /**
         * Dismisses first and then calls the listener; if showDialog was never called on this
         * instance, the listener is null and the click only dismisses.
         */
        internal fun onConfirmClick(dialog: ForeverVipBuySuccessDialog, view: View) {
            dialog.dismiss()
            dialog.mListener?.invoke()
        }

        /**
         * Attaches an empty argument Bundle; configuration comes from themeStyle and showDialog
         * instead.
         */
        fun newInstance(): ForeverVipBuySuccessDialog {
            val args = Bundle()
            val fragment = ForeverVipBuySuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var mListener: (() -> Unit)? = null

    /**
     * Read once in onCreate; assign it before the fragment is shown.
     */
    var themeStyle = R.style.SubSuccessDialog
    private var lottieRes = DEFAULT_BUTTON_LOTTIE
    private var titleColor: Int = Color.BLACK
    private var buttonBackground: Drawable? = null
    private var buttonTextColor: Int = Color.BLACK

    @SuppressLint("ResourceType")
    private fun initThemeStyle() {
        context?.theme?.obtainStyledAttributes(
            themeStyle,
            R.styleable.SubSuccessDialog
        )?.apply {
            // A null value and a blank value both end in the default asset; for example, an empty
            // string passes the elvis check but then fails isBlank.
            lottieRes = getString(R.styleable.SubSuccessDialog_lottieRes) ?: DEFAULT_BUTTON_LOTTIE
            if (lottieRes.isBlank()) { // 如果为null或者空则给默认值
                lottieRes = DEFAULT_BUTTON_LOTTIE
            }
            // When an attribute is missing, the title falls back to black, the button to a blue
            // ColorDrawable, and the button text to white.
            titleColor = getColor(R.styleable.SubSuccessDialog_titleColor, Color.BLACK)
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
            this@ForeverVipBuySuccessDialog.isCancelable = false
            // Must follow setContentView, because it looks up views in that layout.
            setContentView(R.layout.dialog_forever_vip_buy_sunccess_layout)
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
        } }

    @SuppressLint("SetTextI18n")
    private fun initViews(dialog: Dialog) {
        // The !! calls require these ids to exist in the layout; if one is missing, this throws.
        val titleText = dialog.findViewById<AppCompatTextView>(
            R.id.hello_auto_vip_buy_success_tv_title
        )!!
        titleText.setTextColor(titleColor)

        val holdText = dialog.findViewById<AppCompatTextView>(
            R.id.hello_forever_vip_buy_success_bt
        )!!.apply {
            setTextColor(buttonTextColor)
            background = buttonBackground
            setOnClickListener { view ->
                onConfirmClick(this@ForeverVipBuySuccessDialog, view)
            }
        }
        // Loads the asset named by lottieRes and loops it indefinitely.
        dialog.findViewById<LottieAnimationView>(R.id.foreverVipSuccessLottie)!!.apply {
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

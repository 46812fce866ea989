/*
 * Shows a dialog that cannot be cancelled and takes its colors and drawables from a style
 * resource. In onCreate it inflates the binding, reads the style named by themeStyle into private
 * fields, widens the window, and then copies those fields onto the views. The click on the confirm
 * button is handed to CallbackLambda along with the dialog itself.
 */
package com.base.subscribe.module.product.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import com.base.subscribe.R
import com.raltevo.simple.CallbackLambda
import com.raltevo.simple.DialogAutoRenewalNoticeBinding
import com.raltevo.simple.click

@Keep
class AutoRenewalNoticeDialog(context: Context) : Dialog(context, R.style.SubDialogStyle) {

    /**
     * Inflated on first access with the dialog's own layoutInflater; onCreate is its first reader.
     */
    val viewBinding: DialogAutoRenewalNoticeBinding by lazy {
        DialogAutoRenewalNoticeBinding.inflate(layoutInflater)
    }

    /**
     * Read only in onCreate, so it must be assigned before the dialog is first shown.
     */
    var themeStyle = R.style.AutoRenewalNoticeDialog
    private var background: Drawable? = null
    private var titleColor: Int = Color.BLACK
    private var contentColor: Int = Color.BLACK
    private var buttonBackground: Drawable? = null
    private var buttonTextColor: Int = Color.BLACK


    @SuppressLint("ResourceType")
    private fun initThemeStyle() {
        // Resolves themeStyle against the AutoRenewalNoticeDialog styleable; apply returns the
        // TypedArray, so the trailing recycle runs only after every attribute has been read.
        this@AutoRenewalNoticeDialog.context?.theme?.obtainStyledAttributes(
            themeStyle,
            R.styleable.AutoRenewalNoticeDialog
        )?.apply {
            // When an attribute is missing, the background falls back to bg_white_radius_16, text
            // to black, the button to a blue ColorDrawable, and the button text to white.
            background = getDrawable(R.styleable.AutoRenewalNoticeDialog_background)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.bg_white_radius_16)
            titleColor = getColor(R.styleable.AutoRenewalNoticeDialog_titleColor, Color.BLACK)
            contentColor = getColor(R.styleable.AutoRenewalNoticeDialog_contentColor, Color.BLACK)

            buttonBackground = getDrawable(R.styleable.AutoRenewalNoticeDialog_buttonBackground)
                ?: ColorDrawable(Color.BLUE)
            buttonTextColor = getColor(R.styleable.AutoRenewalNoticeDialog_buttonTextColor, Color.WHITE)
        }?.recycle()
    }


    private fun setType() {
        viewBinding.container.background = background
        viewBinding.titleText.setTextColor(titleColor)
        viewBinding.contentText.setTextColor(contentColor)
        viewBinding.confirm.background = buttonBackground
        viewBinding.confirm.setTextColor(buttonTextColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Must come before setType, which only copies the fields filled here.
        initThemeStyle()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The attributes object is changed and then assigned back to the window, so the full-width
        // setting takes effect.
        window?.apply {
            val attributes = attributes
            attributes.width = MATCH_PARENT
            this.attributes = attributes
        }
        setType()
        viewBinding.confirm.click(CallbackLambda(this))
    }
}

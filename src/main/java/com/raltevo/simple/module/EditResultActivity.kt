/*
 * Shows a translation's source and target text, taken from a TranslateShowBean passed in the
 * launching intent, and wires the screen's four buttons to click listeners built from this
 * activity. The back button and the action button share EditResultClickListener and are told apart
 * by the values 0 and 1.
 */
package com.raltevo.simple.module

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.raltevo.simple.ActionClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.EditResultBinding
import com.raltevo.simple.R
import com.raltevo.simple.EditResultClickListener
import com.raltevo.simple.WindowInsetsHeightListener
import com.raltevo.simple.bean.TranslateShowBean

class EditResultActivity : BaseBindingActivity<EditResultBinding>(
    R.layout.activity_edit_result
) {

    /**
     * The parcelable extra is read only on the first getBean call and reused after that. With no
     * extra the value is null, so both text views get null text.
     */
    private val beanLazy = lazy { intent.getParcelableExtra<TranslateShowBean>(EXTRA_NAME_BEAN) }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.insetsView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsHeightListener(it, 1))
        }

        binding?.sourceText?.text = getBean()?.source

        binding?.targetText?.text = getBean()?.target

        binding?.backButton?.setOnClickListener(EditResultClickListener(this, 0))

        binding?.resultActionButton?.setOnClickListener(ActionClickListener(this))

        binding?.handlerButton?.setOnClickListener(ClickHandler2(this))

        binding?.actionButton?.setOnClickListener(EditResultClickListener(this, 1))

    }

    fun getBean(): TranslateShowBean? = beanLazy.value

    companion object {
        private const val EXTRA_NAME_BEAN = "extra_name"
    }

}

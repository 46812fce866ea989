/*
 * Base activity that inflates its layout through data binding and exposes the result as binding.
 * onCreate sets the window style, then sets the content view, then calls initView, so binding is
 * already non-null inside initView. onDestroy sets binding back to null.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<VDB : ViewDataBinding>(val layoutId: Int) : AppCompatActivity() {

    @JvmField
    var binding: VDB? = null

    open val pageName: String
        get() = javaClass.simpleName

    /** The tag this page logs under. */
    fun getLogTag(): String = logTag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.setWindowStyle(window, true)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    protected abstract fun initView(savedInstanceState: Bundle?)
}

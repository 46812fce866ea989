package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment counterpart of [BaseBindingActivity]: inflates [getLayoutId] through data binding,
 * keeps the binding while the view exists, and hands the view to [initView].
 */
abstract class BaseBindingFragment<VDB : ViewDataBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and only for layouts that have a
     * binding.
     */
    @JvmField
    var binding: VDB? = null

    abstract fun getLayoutId(): Int

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the view to the container
        // itself.
        val dataBinding = DataBindingUtil.inflate<VDB>(inflater, getLayoutId(), container, false)
        binding = dataBinding
        // A layout the binding mapper does not know gives no binding; the plain view is used then.
        return dataBinding?.root ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it runs again when the view is recreated from the back
        // stack.
        initView(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy; anything reading binding after this sees null.
        binding = null
    }
}

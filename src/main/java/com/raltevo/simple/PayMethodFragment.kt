/*
 * Fragment that shows a record list and starts a one-time history load through ReadHistoryAction
 * once it is resumed and its view exists. loadIfReady runs the load only when isVisibleToUser and
 * shouldLoad are both true. onDestroyView resets both flags so that a recreated view loads again.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

class PayMethodFragment : Fragment() {

    private var binding: FragmentOpenRecordLayoutBinding? = null
    private var shouldLoad: Boolean = true
    private var isVisibleToUser: Boolean = false

    private fun loadIfReady() {
        if (isVisibleToUser && shouldLoad) {
            // Cleared before launching so that later resumes of the same view start no second
            // load.
            shouldLoad = false
            CoroutineLauncher.launch(
                lifecycleScope,
                null,
                0,
                ReadHistoryAction(this, null),
                3,
                null
            )
        }
    }

    internal val adapterLazy: Lazy<SubscribeRecordAdapter?> = lazy {
        // If the fragment is not attached, requireContext throws, and lazy then keeps the null for
        // the fragment's lifetime.
        try {
            SubscribeRecordAdapter(requireContext())
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        fun setContentVisibility(fragment: PayMethodFragment, flagA: Boolean, flagB: Boolean, visible: Boolean) {
            val binding = fragment.binding
            // Does nothing while the view is destroyed, because binding is then null.
            binding?.recyclerView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOpenRecordLayoutBinding.inflate(inflater, container, false, DataBindingUtil.getDefaultComponent())
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping binding keeps the fragment from holding destroyed views.
        binding = null
        shouldLoad = true
        isVisibleToUser = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        loadIfReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadIfReady()

        binding?.recyclerView?.adapter = adapterLazy.value
        binding?.headerBinding?.titleView?.let {
            ClickUtils.setDebouncedClickListener(it, 0L, OwnerClickHandler(this), 1)
        }
    }

}

/*
 * Fragment that shows subscription records in a RecyclerView over fragment_open_record_layout and
 * includes a network error block with a retry button. Views are bound by hand and any missing
 * required view fails inflation. The record query is launched at most once per view lifetime, and
 * only after the view exists and the fragment has resumed. onDestroyView resets both flags so a
 * recreated view loads again.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R

class HostFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through safe calls
     * so calls made outside that window do nothing.
     */
    private var binding: ResultHolder? = null
    /**
     * True until a query is launched for the current view; onDestroyView sets it back to true.
     */
    private var needsLoad = true
    /**
     * Set in onResume and cleared only in onDestroyView, not on pause.
     */
    private var isResumedState = false

    /**
     * Built on first access by LazyViewCreator and held by the fragment, so a recreated view
     * reuses the same adapter.
     */
    internal val adapter by lazy(LazyViewCreator(this))

    /** The views of fragment_open_record_layout the page keeps. */
    class ResultHolder(val root: ConstraintLayout, val itemBinding: ItemBinding, val recyclerView: RecyclerView)

    /** The network error part of the layout: its retry button and its root. */
    class ItemBinding(val retryView: AppCompatTextView, val root: ConstraintLayout)

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_open_record_layout, container, false)
        // missingId holds the last id looked up in the root and netErrChildId the last one looked
        // up inside the include, so each throw names the view that was not found.
        var missingId = R.id.include_net_err
        val netErrView = ViewBindings.findChildViewById<View>(root, missingId)
        if (netErrView != null) {
            var netErrChildId = R.id.ivNetErr
            if (ViewBindings.findChildViewById<AppCompatImageView>(netErrView, netErrChildId) != null) {
                // The included layout's root view is itself the ConstraintLayout kept in
                // ItemBinding.
                val netLayout = netErrView as ConstraintLayout
                netErrChildId = R.id.tvNetErrInfo
                if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrChildId) != null) {
                    netErrChildId = R.id.tvNetErrRetry
                    val retryView = ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrChildId)
                    if (retryView != null) {
                        netErrChildId = R.id.tvNetErrTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrChildId) != null) {
                            val itemBinding = ItemBinding(retryView, netLayout)
                            missingId = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                            if (recyclerView != null) {
                                val layout = root as ConstraintLayout
                                binding = ResultHolder(layout, itemBinding, recyclerView)
                                return layout
                            }
                            // Reached when the error block is complete but the RecyclerView is
                            // absent.
                            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                        }
                    }
                }
            }
            // Reached when any child of the error block is absent.
            throw NullPointerException("Missing required view with ID: " + netErrView.resources.getResourceName(netErrChildId))
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        binding = null
        needsLoad = true
        isResumedState = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isResumedState = true
        loadIfReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isResumedState is always false at this point, either never set or reset by
        // onDestroyView, so the load is left to onResume.
        loadIfReady()
        binding?.recyclerView?.adapter = adapter as SubscribeRecordAdapter2?
        binding?.itemBinding?.retryView?.setOnClickListener(ClickActionListener(this))
    }

    /**
     * Handle load if ready.
     *
     */
    private fun loadIfReady() {
        // Both a resumed fragment and a pending load are required; a second onResume without a new
        // view does nothing.
        if (!isResumedState || !needsLoad) return
        // Cleared before launching so a repeated resume cannot start a second query.
        needsLoad = false
        // The fragment's lifecycleScope cancels the query when the fragment is destroyed.
        CoroutineLauncher.launch(lifecycleScope, block = SubscribeRecordQuery(this, null))
    }

    /**
     * Update list.
     */
    fun updateList(isDataEmpty: Boolean, isLoad: Boolean) {
        // Only isLoad decides visibility: true shows the list and false hides it.
        binding?.recyclerView?.visibility = if ((isLoad)) View.VISIBLE else View.GONE
    }
}

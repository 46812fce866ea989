/*
 * Loads subscription records once the view exists and lists them vertically, reporting the outcome
 * to the subclass. fetchData runs the query in lifecycleScope. A throw or a null result calls
 * fetchDataFailed; otherwise fetchDataSuccess receives the list, even when it is empty. The list
 * view is set up only when at least one record came back.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.base.adapter.SubBasePaymentRecordAdapter
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch

abstract class SubBasePaymentFragment : Fragment() {

    abstract fun fetchDataSuccess(recordList: List<SubscribeRecord>)
    abstract fun fetchDataFailed()
    var mRecyclerView: RecyclerView? = null
    var mAdapter: SubBasePaymentRecordAdapter? = null
    abstract fun createPaymentRecordAdapter(): SubBasePaymentRecordAdapter

    fun fetchData() {
        lifecycleScope.launch {
            // runCatching turns any exception into null, so both failure kinds reach the ?:
            // branch.
            runCatching { PaySdk.querySubscribeRecord() }.getOrNull()?.let {
                it.toMutableList().apply {
                    fetchDataSuccess(this)
                    // An empty list is still reported as success but leaves the list view unset.
                    if (isNotEmpty()) {
                        initRecyclerView(this)
                    }
                }
            } ?: kotlin.run {
                fetchDataFailed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.sub_payment_recycler_view)
        fetchData()
    }

    private fun initRecyclerView(recordList: MutableList<SubscribeRecord>) {
        // The adapter is created and given data only on the first non-empty result; later calls
        // attach that same adapter again.
        if (mAdapter == null) {
            mAdapter = createPaymentRecordAdapter()
            mAdapter?.setData(recordList)
        }
        mRecyclerView?.run {
            // The layout manager uses the fragment's current context.
            layoutManager = LinearLayoutManager(this@SubBasePaymentFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = mAdapter
        }
    }

}

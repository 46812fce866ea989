/*
 * Collects the owner's view-model state flow while its lifecycle is at least CREATED and turns
 * each state into UI work. A product state builds the RecyclerView's layout manager, divider and
 * adapter, and wires the adapter callbacks back to the owner and view model. A bind action
 * forwards the product to the owner. A success result ends loading and updates the network state
 * once loading has shown for at least one second. The owner's viewBinding, viewModel,
 * productAdapter and pendingTime are the shared state used here.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.subscribe.R
import com.base.subscribe.module.product.adapter.ProductAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 收集商品状态：
 * 获取到商品数据后渲染商品列表
 */
object LoadDataCoroutine {

    /**
     * This is an extension on MultProductOwner. repeatOnLifecycle suspends the caller and restarts
     * the block each time the lifecycle re-enters CREATED.
     */
    suspend fun MultProductOwner.launch() {
        repeatOnLifecycle(Lifecycle.State.CREATED) {

            val owner = this@launch

            val stateFlow = owner.viewModel.stateFlow

            // flowWithLifecycle defaults to STARTED, so emissions reach the collector only while
            // the owner is started, even though the outer block runs from CREATED.
            val stateFlowWithLifecycle = stateFlow.flowWithLifecycle(lifecycle)
            distinctUntilChanged(stateFlowWithLifecycle).collect(ProductStateCollector(owner))
        }
    }

    private class ProductStateCollector(private val owner: MultProductOwner) :
        FlowCollector<TimestampedAction> {

        override suspend fun emit(value: TimestampedAction) {
            val bh = value
            when (bh) {
                is ProductsState -> {
                    // Every product state first clears the network state and hides loading,
                    // whether or not the list is empty.
                    owner.updateNetworkState(false)
                    val ub = owner
                    val a1 = bh.products
                    ub.dismissLoading()

                    if (a1.isNullOrEmpty()) {
                        with(ub.viewBinding) {
                            // 没有商品时隐藏相关视图
                            emptyView.visibility = View.GONE
                            emptyHint.visibility = View.GONE
                            emptyContainer.visibility = View.GONE
                        }
                    } else {
                        ub.viewBinding.productList.run {

                            // The owner picks the layout manager from the products. The divider
                            // type then follows from whether that choice is a GridLayoutManager.
                            layoutManager = ub.createLayoutManager(a1)
                            // Grid layouts get a transparent GridDividerDecoration with a 6dp
                            // head. Other layouts get a transparent DividerItemDecoration with no
                            // head and a 6dp tail.
                            val divider = if ((layoutManager is GridLayoutManager)) {
                                DividerParams(context, 1).apply {
                                    mHead = dp(6)
                                    setColor(R.color.transparent)
                                }.let {
                                    GridDividerDecoration(it)
                                }
                            } else {
                                DividerParams(context, 0).apply {
                                    mHead = 0
                                    mTail = dp(6)
                                    setColor(R.color.transparent)
                                }.let {
                                    DividerItemDecoration(it)
                                }
                            }

                            addItemDecoration(divider)

                            // A new adapter is built for each product state and preselects
                            // whatever the view model reports as the selected product.
                            ub.productAdapter = ProductAdapter(
                                a1, ub.themeConfig,
                                ub.useDefaultLayout
                            ).also {
                                it.setMSelectProduct(ub.viewModel.selectedProduct())
                            }

                            ub.productAdapter.run {
                                // Binding shows the purchase loading and saves the product to
                                // history. Resetting hands the product back to the owner and
                                // clears the view model's SKU detail parameters.
                                ub.productAdapter.setOnClickProductCallback { action, product ->
                                    when (action) {
                                        ProductAction.ACTION_BIND -> {
                                            ub.buyLoading()
                                            ub.viewModel.saveHistoryProduct(product)
                                        }

                                        ProductAction.ACTION_RESET -> {
                                            ub.resetSkuCallback(product)
                                            ub.viewModel.resetSkuDetailsParams()
                                        }
                                    }
                                }

                                ub.productAdapter.setOnSelectProductCallback { product ->
                                    ub.viewModel.updateSelectProductData(product)
                                }

                                // Reset restores a1, the list captured from this emission, not any
                                // later state.
                                ub.productAdapter.setResetAdapterCallback {
                                    ub.dismissLoading()
                                    ub.productAdapter.setItems(
                                        a1
                                    )
                                }
                            }

                            adapter = ub.productAdapter
                        }
                    }
                }

                is ProductBindAction -> {
                    owner.bindProduct(bh.product)
                }

                is SuccessResult -> {
                    val pRTC = System.currentTimeMillis()
                    val ub = owner
                    val l = pRTC - ub.pendingTime

                    // Example: a pendingTime 400 ms ago gives l = 400 and remainingTime = 600, so
                    // loading ends 600 ms later. At exactly l = 1000 the else branch runs with a
                    // zero delay.
                    val remainingTime = 1000L - l

                    // 如果总等待时间已经超过1sec，
                    // 那么加载动画已经足够长了
                    if ((l > 1000L)) {
                        ub.dismissLoading()
                        ub.updateNetworkState(bh.success)
                    } else {
                        // 补足剩余时间后再结束加载
                        val coroutineContext =
                            ExceptionContext(ExceptionHandler.Key.key, null) + MainDispatcher.main
                        // This is launched in a separate scope, so emit returns at once and later
                        // emissions are not held up by the delay.
                        ScopeHolder.scope.launch(coroutineContext) {
                            delay(remainingTime)
                            ub.dismissLoading()
                            ub.updateNetworkState(bh.success)
                        }
                    }
                }
            }
        }
    }
}

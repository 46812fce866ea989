/*
 * Holds an in-place list of subscription products, tracks one selected position, and binds each
 * row through an abstract view holder that fills in the price, the struck-through original price,
 * the description and an optional countdown. Selection flows through the mSelectPos setter: it
 * clears every product's isDefaultSelected flag, marks one product, stores it in mSelectProduct
 * and fires onSelectProductListener. A diff notification carrying the notify_select flag then
 * refreshes only the item box selection of bound rows. Countdown timers live in one shared map
 * keyed by tags from PaySdkManager. When a timer ends, the product is either removed or its row
 * switches from countdown to description, and removals fire countDownRemoveItemListener through a
 * 150 ms debounced post.
 */
package com.base.subscribe.base.adapter

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.MyCountDownTimer
import com.raltevo.simple.AppContextHolder3
import com.raltevo.simple.AppLogger
import com.raltevo.simple.DiffRecyclerAdapter
import com.raltevo.simple.HandlerHolder
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * 订阅商品adapter
 */
abstract class SubBaseProductAdapter(
    private val productPage: String
) : DiffRecyclerAdapter<SubBaseProductAdapter.BaseViewHolder>() {
    companion object {
        private val TAG: String = SubBaseProductAdapter::class.java.simpleName
        private const val REMOVE_TOKEN = "REMOVE_NOTIFY"
        private val EXTRA_NOTIFY_SELECT = "notify_select"
    }

    //当前选中
    var mSelectPos = 0
        set(value) {
            // Negative values clamp to 0, and values at or past size keep the old field. The rest
            // still runs, so with 3 products, setting 5 re-selects the old position and fires the
            // listener again; an empty list makes products[field] throw.
            if (value < 0) {
                field = 0
            } else if (value < products.size) {
                field = value
            }
            //更新数据
            products.forEach {
                it.isDefaultSelected = false
            }
            // The flag written here is what checkSelect and onNotifyDiffViewHolder later read to
            // paint the selected state.
            val product = products[field]
            product.isDefaultSelected = true
            //选中产品
            mSelectProduct = product
            //通知方法
            onSelectProductListener?.invoke(product, field)
        }


    /**
     * Mutated in place by setProductData and removeData; the adapter does not copy the caller's
     * list elements.
     */
    val products: MutableList<ProductEntity> = mutableListOf()

    //倒计时器，key为计时标签
    private val mTimerMap = ConcurrentHashMap<String, MyCountDownTimer>()

    //选中产品
    var mSelectProduct: ProductEntity? = null

    //决定倒计时为0，是否删除数据，true直接删除数据，false表示不删除改变UI
    var isRemoveCountDownProduct = true

    /**
     * Invoked only from RemoveRunnable, at most once per burst of removals that end within 150 ms
     * of each other.
     */
    var countDownRemoveItemListener: (() -> Unit)? = null

    /**
     * Also fired by the mSelectPos setter, so a click or a removal may call it more than once for
     * the same product.
     */
    var onSelectProductListener: ((product: ProductEntity, position: Int) -> Unit)? = null

    /**
     * Stops every running timer before clearing the map, so no finished callback later tries to
     * remove a product.
     */
    fun cancelTimer() {
        //注销计时器
        mTimerMap.values.forEach {
            it.cancel()
        }
        mTimerMap.clear()
    }

    override fun getItemCount(): Int {
        return products.size
    }


    /**
     * No notify call is made here. If no product is flagged, mSelectPos is never assigned, so
     * mSelectPos and mSelectProduct keep their previous values.
     */
    fun setProductData(data: List<ProductEntity>) {
        products.clear()
        products.addAll(data)
        //找到选中的商品
        for (i in 0 until products.size) {
            if (products[i].isDefaultSelected) {
                mSelectPos = i
                break
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Guards against a stale bind position after removeData has shrunk the list.
        if (position >= products.size) {
            return
        }
        val product: ProductEntity = products[position]
        holder.onBind(product, position)
        //处理倒计时
        holder.handleCountDown(productPage, product, mTimerMap) {
            //倒计时结束
            if (isRemoveCountDownProduct) {
                //删除数据，直接删除
                removeData(it)
            } else {
                //不删除数据，只切换倒计时和描述的显示
                holder.tvCountDown?.visibility = View.INVISIBLE
                // Leaves the product in the list and only swaps which of the two text views is
                // visible.
                holder.tvProductDescribe?.visibility = View.VISIBLE
            }
        }
        //设置点击
        holder.itemBox?.setOnClickListener {
            // isSelected mirrors the product flag set by checkSelect or onNotifyDiffViewHolder, so
            // tapping the current row does nothing.
            if (holder.itemBox?.isSelected == true) {
                AppLogger.log(TAG, "点击的当前选中")
                return@setOnClickListener
            }
            //取消上一次选中
            val lastSelectPos = mSelectPos
            //设置当前点击选中
            mSelectPos = position
            //回调选中
            onSelectProductListener?.invoke(product, position)

            //更新选中
            if (lastSelectPos != -1) {
                // The notify_select bundle lets onNotifyDiffViewHolder update only selection
                // instead of fully rebinding. The position used above is the one captured when the
                // row was bound.
                val bundle = Bundle()
                bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                notifyDataDiffChanged(bundle)
            }
        }
    }

    override fun onNotifyDiffViewHolder(holder: BaseViewHolder, position: Int, bundle: Bundle?) {
        if (bundle != null) {
            if (position >= products.size) {
                return
            }
            // A bundle without the flag reads as false and leaves the row unchanged.
            val notifySelect = bundle.getBoolean(EXTRA_NOTIFY_SELECT, false)
            //更新选中
            if (notifySelect) {
                // Only the item box is updated here; the text views keep the selected state that
                // checkSelect set at the last full bind.
                holder.itemBox?.isSelected = products[position].isDefaultSelected
            }
        }
    }

    private fun removeData(product: ProductEntity) {
        // indexOf relies on ProductEntity equality, so an unequal copy returns -1 and nothing is
        // removed.
        val removePosition = products.indexOf(product)
        if (removePosition > -1 && removePosition < products.size) {
            products.removeAt(removePosition)
            notifyItemRemoved(removePosition)
            notifyDataSetChanged()
            //从map中移除定时器
            PaySdkManager.getTimerTag(product.sku, productPage) {
                mTimerMap.remove(it)
            }
            if (!products.isEmpty()) {
                //被删除的是当前选中的产品，改为选中第一个
                if (product.sku.id == mSelectProduct?.sku?.id) {
                    // Setting 0 moves mSelectProduct to the new first product and fires the
                    // listener through the setter, before the explicit call below.
                    mSelectPos = 0
                    mSelectProduct?.also {
                        AppLogger.log(TAG, "倒计时结束后选中 position:$mSelectPos name:${it.sku.name}")
                        val bundle = Bundle()
                        bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                        notifyDataDiffChanged(bundle)

                        //回调选中
                        onSelectProductListener?.invoke(it, mSelectPos)
                    }
                } else {
                    //获取当前选中是哪个
                    val position = products.indexOf(mSelectProduct)
                    // Indices shift after removal. With A, B, C selected at 2, removing A leaves C
                    // at index 1, so mSelectPos becomes 1.
                    if (position != -1) {
                        mSelectPos = position
                    }
                }
            }

            //延迟150ms通知移除，之前未执行的通知会被取消
            HandlerHolder.handler.also {
                // Cancelling by token before posting collapses several removals within 150 ms into
                // one listener call.
                it.removeCallbacksAndMessages(REMOVE_TOKEN)
                HandlerCompat.postDelayed(it, RemoveRunnable(), REMOVE_TOKEN, 150)
            }
        }
    }

    /**
     * Inner class so it reads the adapter's current listener when it runs, not when it is posted.
     */
    inner class RemoveRunnable : Runnable {
        override fun run() {
            countDownRemoveItemListener?.invoke()
        }
    }

    //商品item的ViewHolder
    abstract class BaseViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        //选择框
        val itemBox: View? = itemView.findViewById(R.id.sub_item_box)

        //产品标题，根据内容确定是否占位
        val tvProductScript: TextView? = itemView.findViewById(R.id.sub_script)

        //产品名称
        val tvProductName: TextView? = itemView.findViewById(R.id.sub_name)

        //产品价格
        val tvProductPrice: TextView? = itemView.findViewById(R.id.sub_price)

        //产品原价，带删除线
        val tvProductOriginPrice: TextView? = itemView.findViewById(R.id.sub_origin_price)

        //产品描述
        val tvProductDescribe: TextView? = itemView.findViewById(R.id.sub_describe)

        //倒计时
        val tvCountDown: TextView? = itemView.findViewById(R.id.sub_countDown)

        /**
         * 设置各控件的选中状态
         */
        private fun checkSelect(product: ProductEntity, position: Int) {
            // Every view takes the same selected flag, so selector drawables and colours across
            // the row switch together.
            itemBox?.isSelected = product.isDefaultSelected
            tvProductScript?.isSelected = product.isDefaultSelected
            tvProductName?.isSelected = product.isDefaultSelected
            tvProductPrice?.isSelected = product.isDefaultSelected
            tvProductOriginPrice?.isSelected = product.isDefaultSelected
            tvProductDescribe?.isSelected = product.isDefaultSelected
            tvCountDown?.isSelected = product.isDefaultSelected
        }

        /**
         * 处理划线
         */
        open fun setDeleteLineText(sourceText: String): CharSequence {
            // Default hook returns the text unchanged; subclasses may return styled text used for
            // the script, name, price and description.
            return sourceText
        }

        /**
         * 绑定产品数据
         */
        abstract fun onProductBound(product: ProductEntity)

        /**
         * 处理价格、描述
         */
        private fun setPriceAndDescribe(product: ProductEntity, position: Int) {
            AppLogger.log(
                TAG,
                "处理价格、描述-> position:$position 是否替换:${product.external?.isReplaceDes() ?: false}, 描述信息:${product.sku.detail}"
            )
            // All three views are reset to visible first because recycled holders may carry
            // visibility from a previous product.
            tvProductOriginPrice?.visibility = View.VISIBLE
            tvProductPrice?.visibility = View.VISIBLE
            tvProductDescribe?.visibility = View.VISIBLE

            val moneySymbol = AppContextHolder3.context.resources.getString(R.string.str_sub_money_symbol)
            // Fallback when detail is null: indexOf then yields 0, which passes the check below,
            // so the price slot shows the money symbol followed by empty text.
            val IS_INT_ERROR = 0
            //plainString 避免默认返回科学计数法
            if (product.sku.price == product.sku.showPrice) {
                //原价和现价相等
                tvProductOriginPrice?.visibility = View.INVISIBLE
            } else {
                //原价和现价不相等
                tvProductOriginPrice?.visibility = View.VISIBLE
            }
            //设置原价
            val scode = product.sku.price
            // Prices are in hundredths, so 1999 becomes 19.99; toPlainString keeps large values
            // out of exponent form.
            val stext = moneySymbol + BigDecimal.valueOf(scode).divide(BigDecimal(100)).toPlainString()
            // Assigning flags replaces the whole flag set with strike-through alone.
            tvProductOriginPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间划线
            tvProductOriginPrice?.text = stext
            val isReplaceDes = product.external?.isReplaceDes() ?: false

            // When true, the sku detail goes in the price slot and the show price goes in the
            // description slot; otherwise the two swap.
            if (isReplaceDes) {
                //替换文本
                val indexValue = product.sku.detail?.indexOf("/") ?: IS_INT_ERROR
                if (indexValue > -1) {
                    // The money symbol is prefixed only when the detail contains a slash.
                    tvProductPrice?.text = moneySymbol + setDeleteLineText(product.sku.detail ?: "")
                } else {
                    tvProductPrice?.text = setDeleteLineText(product.sku.detail ?: "")
                }
                // The text is computed from product.sku.showPrice in hundredths, the same way as
                // the original price.
                PaySdkManager.getShowPrice(product.sku) { showPrice ->
                    tvProductDescribe?.text = moneySymbol + BigDecimal.valueOf(product.sku.showPrice).divide(
                        BigDecimal(100)
                    ).toPlainString()
                }
            } else {
                PaySdkManager.getShowPrice(product.sku) { showPrice ->
                    tvProductPrice?.text = moneySymbol + BigDecimal.valueOf(product.sku.showPrice).divide(
                        BigDecimal(100)
                    ).toPlainString()
                }
                //优惠描述
                tvProductDescribe?.text = setDeleteLineText(product.sku.detail ?: "")
            }
        }

        fun onBind(product: ProductEntity, position: Int) {
            //检测选中
            checkSelect(product, position)
            //设置文本，删除线
            tvProductScript?.visibility =
                if (!product.external?.skuTopScript.isNullOrBlank()) View.VISIBLE else View.GONE
            // Text is set even when blank, but a blank script is hidden with GONE so it takes no
            // space.
            tvProductScript?.text = setDeleteLineText(product.external?.skuTopScript ?: "")

            tvProductName?.text = setDeleteLineText(product.sku.name)
            //价格描述
            setPriceAndDescribe(product, position)
            // Runs last so a subclass can override anything the base binding wrote.
            onProductBound(product)
        }

        fun handleCountDown(
            page: String, product: ProductEntity, timerMap: ConcurrentHashMap<String, MyCountDownTimer>,
            onTimeEnd: (product: ProductEntity) -> Unit
        ) {
            // A finished countdown shows the description in the countdown's place and starts no
            // timer.
            if (product.isDownTimeFinished(page)) {
                tvProductDescribe?.visibility = View.VISIBLE
                tvCountDown?.visibility = View.INVISIBLE
            } else {
                // The description is hidden only when this layout has a countdown view, so rows
                // without one keep their description.
                tvCountDown?.also {
                    tvProductDescribe?.visibility = View.INVISIBLE
                    tvCountDown.visibility = View.VISIBLE
                }
                startCountDownTime(page, product, timerMap, onTimeEnd = onTimeEnd)
            }
        }

        /**
         * 开始倒计时
         */
        private fun startCountDownTime(
            page: String, product: ProductEntity, map: ConcurrentHashMap<String, MyCountDownTimer>,
            onTimeEnd: ((product: ProductEntity) -> Unit)? = null
        ) {
            // The map, product, this holder and the end callback go to the closure passed as the
            // tag callback, the same tag form removeData uses to drop map entries.
            PaySdkManager.getTimerTag(
                product.sku,
                page,
                SubBaseProductAdapterBaseViewHolderStartCountDownTimeClosure(map, product, this, onTimeEnd)
            )
        }
    }
}

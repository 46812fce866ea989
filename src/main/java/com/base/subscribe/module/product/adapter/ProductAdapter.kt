/*
 * Shows a list of products as selectable cards and tracks which one is selected. It uses one of
 * two card layouts, picked by a constructor flag. The selection is stored in each product's
 * isDefaultSelected flag and mirrored in mSelectPos and mSelectProduct. A click changes the
 * selection, fires the host callbacks, then sends a diff notify with a payload flag so that rows
 * only refresh their selected look and badge. Prices and countdowns are requested from
 * PaySdkManager through small binder and action objects that receive the holder. Timers live in
 * mTimerMap until cancelTimer runs, and removals post a delayed notify on a shared handler.
 */
package com.base.subscribe.module.product.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.os.HandlerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.MyCountDownTimer
import com.raltevo.simple.DiffRecyclerAdapter
import com.raltevo.simple.HandlerHolder
import com.raltevo.simple.ItemClickListener2
import com.raltevo.simple.Logger2 as Logger
import com.raltevo.simple.ProductItemStyle
import com.raltevo.simple.NotifySelectRunnable
import com.raltevo.simple.ProductItemBinding
import com.raltevo.simple.LayoutProductTwoItemBinding
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * products is the live list the adapter works on: removeData removes from it and the mSelectPos
 * setter rewrites flags on its items. A null productItemStyle leaves setItemStyle doing nothing
 * and keeps every right badge hidden. isUseDefaultLayout picks the same layout for every row.
 */
@Keep
class ProductAdapter(
    val products: MutableList<ProductEntity>,
    val productItemStyle: ProductItemStyle?,
    val isUseDefaultLayout: Boolean = true
) :
    DiffRecyclerAdapter<ProductAdapter.BaseProductViewHolder>() {
    /**
     * A negative value is clamped to 0, and a value at or past products.size leaves the old index
     * in place. In every case the setter then clears all flags and marks the product at the stored
     * index. Example: with 3 products and the index at 1, setting 5 keeps 1 and marks product 1
     * again. The initializer does not run the setter, so mSelectProduct stays null until the first
     * assignment.
     */
    var mSelectPos: Int = 0
        set(value) {
            if (value < 0) {
                field = 0
            } else if (value < products.size) {
                field = value
            }
            // Clearing every flag first keeps exactly one product selected, which onBind and
            // onNotifyDiffViewHolder both read.
            products.forEach {
                it.isDefaultSelected = false
            }
            // Reads the backing field rather than value, so a clamped or ignored value still
            // selects a valid index.
            products[mSelectPos].apply {
                this@apply.isDefaultSelected = true
                this@ProductAdapter.mSelectProduct = this
            }
        }

    /**
     * Within this class, only the mSelectPos setter assigns this field.
     */
    var mSelectProduct: ProductEntity? = null

    /**
     * EXTRA_NOTIFY_SELECT is the payload key that handleItemClick writes and
     * onNotifyDiffViewHolder reads. REMOVE_TOKEN tags the delayed notify that removeData posts, so
     * a new removal can drop the pending one.
     */
    companion object {
        private const val TAG = "ProductAdapter"
        private val EXTRA_NOTIFY_SELECT = "notify_select"
        private const val REMOVE_TOKEN = "REMOVE_NOTIFY"
    }

    /**
     * Gives both card layouts one contract, so the adapter and the host callbacks can handle
     * either holder. setItemStyle and startCountDownTime do nothing unless a holder overrides
     * them.
     */
    @Keep
    abstract class BaseProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBind(product: ProductEntity, position: Int)

        open fun setItemStyle() {
        }

        /**
         * Reports whether the right badge is currently visible.
         */
        abstract fun isShowRightBadge(): Boolean

        /**
         * Shows or hides the right badge and starts or stops its animation to match.
         */
        abstract fun showRightBadge(show: Boolean)

        open fun startCountDownTime(product: ProductEntity) {
        }
    }

    /**
     * Binds ProductItemBinding. It is an inner class so it can read the adapter's
     * productItemStyle, callbacks and placeholder checks.
     */
    @Keep
    inner class ProductViewHolder(val viewBinding: ProductItemBinding) : BaseProductViewHolder(viewBinding.root) {

        /**
         * Reapplied on each bind, so a recycled view gets the style again. A null colour or
         * drawable leaves the view's current value unchanged. Note that the describe colour goes
         * to the four price views and the price colour goes to productDescribe.
         */
        override fun setItemStyle() {
            productItemStyle?.apply {
                @DrawableRes val itemBackgroundRes = productItemBackground
                viewBinding.productContentArea.setBackgroundResource(itemBackgroundRes)
                this.productTitleTextColor?.run {
                    viewBinding.productTitle.setTextColor(this)
                }
                this.productDescribeTextColor?.run {
                    viewBinding.productPriceUnit.setTextColor(this)
                    viewBinding.productPrice.setTextColor(this)
                    viewBinding.multipleTvSuffix.setTextColor(this)
                    viewBinding.productTvNoSuffix.setTextColor(this)
                }
                this.productOriginalPriceTextColor?.run {
                    viewBinding.productOriginalPrice.setTextColor(this)
                }

                this.productPriceTextColor?.run {
                    viewBinding.productDescribe.setTextColor(this)
                }
                this@apply.productItemBadge?.run {
                    viewBinding.productHint.background = this
                }

                this@apply.productItemBadgeTextColor?.run {
                    viewBinding.productHint.setTextColor(this)
                }
                // Badge gravity 0 maps to START, 1 maps to CENTER_HORIZONTAL, and any other value
                // maps to END.
                if (this@apply.productItemBadgeGravity == 0) {
                    viewBinding.badgeArea.gravity = Gravity.START
                } else if (this@apply.productItemBadgeGravity == 1) {
                    viewBinding.badgeArea.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    viewBinding.badgeArea.gravity = Gravity.END
                }
                // This visibility is provisional. A blank animation name hides the badge and its
                // placeholder just below, and onBind then sets the badge by selection.
                viewBinding.voiceBadge.visibility =
                    if (this@apply.productItemBadgeRightShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val rightBadge = this@apply.productItemBadgeRightLottie
                if (rightBadge == null || rightBadge.isBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    viewBinding.voicePlaceholder.visibility = View.GONE
                } else {
                    viewBinding.voiceBadge.setAnimation(rightBadge)
                }
                this@apply.countdownBackground?.run {
                    viewBinding.countDownTime.background = this
                }
                this@apply.countdownTextColor?.run {
                    viewBinding.countDownTime.setTextColor(this)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(product: ProductEntity, position: Int) {
            setItemStyle()
            if (product.external?.skuTopScript.isNullOrBlank()) {
                viewBinding.productHint.visibility = View.GONE
            } else {
                viewBinding.productHint.visibility = View.VISIBLE
            }
            viewBinding.productHint.text = product.external?.skuTopScript ?: ""
            // The selected state drives the card's state-based drawables. handleItemClick also
            // reads it to spot a click on the card that is already selected.
            viewBinding.productContentArea.isSelected = product.isDefaultSelected
            viewBinding.productTitle.text = product.sku.name
            // The right badge appears only on the selected card, and only when the style enables
            // it.
            if (productItemStyle?.productItemBadgeRightShow == true) {
                viewBinding.voiceBadge.visibility =
                    if (product.isDefaultSelected) View.VISIBLE else View.GONE
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }

            viewBinding.productPriceUnit.isSelected = product.isDefaultSelected
            viewBinding.productPrice.isSelected = product.isDefaultSelected
            viewBinding.multipleTvSuffix.isSelected = product.isDefaultSelected
            viewBinding.productTvNoSuffix.isSelected = product.isDefaultSelected
            // When the description stands in for the price, sku.detail is split at its first "/".
            // Example: "19.9/month" gives index 4, price "19.9" (4 chars, so 30dp) and suffix
            // "/month", which keeps the slash. "128.00/year" gives a 6-char price, so 26dp. A null
            // detail gives index 0, an empty price and a null suffix.
            if (product.external?.isReplaceDes() == true) {
                val index = product.sku.detail?.indexOf("/") ?: 0
                Logger.info(TAG, "/ 的index = $index")
                if (index > -1) {
                    viewBinding.productTvNoSuffix.visibility = View.GONE
                    viewBinding.productPriceUnit.visibility = View.VISIBLE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.multipleTvSuffix.visibility = View.VISIBLE
                    val price = product.sku.detail?.substring(0, index) ?: ""
                    if (price.length > 4) {
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                    } else {
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                    }
                    viewBinding.productPrice.text = price
                    val nextText = product.sku.detail?.substring(index, product.sku.detail?.length ?: 0)
                    viewBinding.multipleTvSuffix.text = nextText
                } else {
                    // No slash: the price text is cleared and the whole detail goes into
                    // productTvNoSuffix.
                    Logger.warn(TAG, product.sku.name + " 没有 / ")
                    viewBinding.productPriceUnit.visibility = View.GONE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.productPrice.text = ""
                    viewBinding.multipleTvSuffix.visibility = View.GONE
                    viewBinding.productTvNoSuffix.visibility = View.VISIBLE
                    viewBinding.productTvNoSuffix.text = product.sku.detail
                }
            } else {
                // Otherwise the price comes from PaySdkManager.getShowPrice. The binder is given
                // this holder so it can reach these views.
                viewBinding.productTvNoSuffix.visibility = View.GONE
                viewBinding.multipleTvSuffix.visibility = View.GONE
                viewBinding.productPriceUnit.visibility = View.VISIBLE
                viewBinding.productPrice.visibility = View.VISIBLE
                PaySdkManager.getShowPrice(product.sku, ProductOnePriceBinder(this))
            }
            // This check runs over the whole list, so every card reserves the same space. If any
            // product needs the placeholder, a card with no price is INVISIBLE and keeps its
            // space; if none does, the view is GONE. The price is divided by 100 exactly, for
            // example 1990 becomes "¥19.9".
            if (this@ProductAdapter.isShowOriginalPricePlaceholder()) {
                if (product.sku.price > 0) {
                    viewBinding.productOriginalPrice.visibility = View.VISIBLE
                    viewBinding.productOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    viewBinding.productOriginalPrice.text =
                        "¥" + BigDecimal.valueOf(product.sku.price).divide(BigDecimal(100)).toPlainString()
                } else {
                    viewBinding.productOriginalPrice.visibility = View.INVISIBLE
                }
            } else {
                viewBinding.productOriginalPrice.visibility = View.GONE
            }

            // The description row is also reserved across the whole list. A finished countdown
            // shows the detail text or a second price. A running countdown shows the timer, keeps
            // the description's space and starts the timer.
            if (this@ProductAdapter.isShowProductDescribePlaceholder()) {
                if (product.isDownTimeFinished(PaySdkManager.PAGE_MULTIPLE)) {
                    viewBinding.countDownTime.visibility = View.GONE
                    // When external is null, this comparison is false, so that case takes the
                    // price branch below.
                    if (product.external?.isReplaceDes() == false) {
                        if (product.sku.detail.isNullOrBlank()) {
                            viewBinding.productDescribe.visibility = View.INVISIBLE
                        } else {
                            viewBinding.productDescribe.visibility = View.VISIBLE
                            viewBinding.productDescribe.text = product.sku.detail
                        }
                    } else {
                        viewBinding.productDescribe.visibility = View.VISIBLE
                        PaySdkManager.getShowPrice(product.sku, ProductOneYenPriceBinder(this))
                    }

                } else {
                    viewBinding.countDownTime.visibility = View.VISIBLE
                    viewBinding.productDescribe.visibility = View.INVISIBLE
                    this.startCountDownTime(product)
                }
            } else {
                viewBinding.countDownTime.visibility = View.GONE
                viewBinding.productDescribe.visibility = View.GONE
            }
            // Binding the selected row tells the host about it. This fires on every rebind of that
            // row, not just on a change.
            if (product.isDefaultSelected) {
                onSelectProductCallback?.invoke(product, position, this)
            }

            // The listener is rebuilt on each bind from the adapter, this product, this bound
            // position and this holder.
            this.itemView.setOnClickListener(ItemClickListener2(this@ProductAdapter, product, position, this))
        }

        /**
         * The click callback fires first, even for the selected card. Clicking the selected card
         * then stops. Otherwise the mSelectPos setter moves the flags, the select callback fires,
         * and a payload-only notify carrying EXTRA_NOTIFY_SELECT refreshes the rows through
         * onNotifyDiffViewHolder.
         */
        fun handleItemClick(
            adapter: ProductAdapter,
            entity: ProductEntity,
            position: Int,
            holder: ProductViewHolder,
            view: View
        ) {
            adapter.onClickProductCallback?.invoke(entity, position, holder)
            if (holder.viewBinding.productContentArea.isSelected) {
                Logger.info("ProductAdapter", "点击的当前选中")
                return
            }
            val oldSelectPos = adapter.mSelectPos
            adapter.mSelectPos = position
            adapter.onSelectProductCallback?.invoke(entity, position, holder)
            if (oldSelectPos != -1) {
                val bundle = Bundle()
                bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                adapter.notifyDataDiffChanged(bundle)
            }
        }

        override fun isShowRightBadge(): Boolean {
            return viewBinding.voiceBadge.visibility == View.VISIBLE
        }

        /**
         * This does anything only when the style enables the right badge. A blank animation name
         * hides the badge and returns before any animation call.
         */
        override fun showRightBadge(show: Boolean) {
            if (productItemStyle?.productItemBadgeRightShow == true) {
                val rightBadge = productItemStyle?.productItemBadgeRightLottie
                if (rightBadge == null || rightBadge.isBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    return
                }
                // When visibility already matches, the animation restarts from frame 0 only if it is
                // not animating; a change of visibility resets progress to 0 and then plays or
                // cancels it.
                val currentShow = viewBinding.voiceBadge.isVisible
                if (currentShow == show) {
                    if (show) {
                        if (!viewBinding.voiceBadge.isAnimating) {
                            viewBinding.voiceBadge.setProgress(0f)
                            viewBinding.voiceBadge.playAnimation()
                        }
                    }
                } else {
                    viewBinding.voiceBadge.visibility = if (show) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (show) {
                        viewBinding.voiceBadge.setProgress(0f)
                        viewBinding.voiceBadge.playAnimation()
                    } else {
                        viewBinding.voiceBadge.setProgress(0f)
                        viewBinding.voiceBadge.cancelAnimation()
                    }
                }
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }
        }

        /**
         * Requests the timer for the multiple-product page. The start action carries the adapter,
         * the product and this holder.
         */
        override fun startCountDownTime(product: ProductEntity) {
            PaySdkManager.getTimerTag(product.sku, PaySdkManager.PAGE_MULTIPLE, ProductOneTimerStartAction(this@ProductAdapter, product, this))
        }
    }

    /**
     * Mirrors ProductViewHolder line for line over LayoutProductTwoItemBinding, using its own
     * binder and timer action classes.
     */
    @Keep
    inner class ProductTwoViewHolder(val viewBinding: LayoutProductTwoItemBinding) :
        BaseProductViewHolder(viewBinding.root) {

        /**
         * Same styling rules as the first layout: a null value is skipped, and badge gravity 0, 1
         * and other values map to START, CENTER_HORIZONTAL and END.
         */
        override fun setItemStyle() {
            productItemStyle?.apply {
                @DrawableRes val itemBackgroundRes = productItemBackground
                viewBinding.productContentArea.setBackgroundResource(itemBackgroundRes)
                this.productTitleTextColor?.run {
                    viewBinding.productTitle.setTextColor(this)
                }
                this.productDescribeTextColor?.run {
                    viewBinding.productPriceUnit.setTextColor(this)
                    viewBinding.productPrice.setTextColor(this)
                    viewBinding.multipleTvSuffix.setTextColor(this)
                    viewBinding.productTvNoSuffix.setTextColor(this)
                }
                this.productOriginalPriceTextColor?.run {
                    viewBinding.productOriginalPrice.setTextColor(this)
                }

                this.productPriceTextColor?.run {
                    viewBinding.productDescribe.setTextColor(this)
                }
                this@apply.productItemBadge?.run {
                    viewBinding.productHint.background = this
                }

                this@apply.productItemBadgeTextColor?.run {
                    viewBinding.productHint.setTextColor(this)
                }
                if (this@apply.productItemBadgeGravity == 0) {
                    viewBinding.badgeArea.gravity = Gravity.START
                } else if (this@apply.productItemBadgeGravity == 1) {
                    viewBinding.badgeArea.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    viewBinding.badgeArea.gravity = Gravity.END
                }
                viewBinding.voiceBadge.visibility =
                    if (this@apply.productItemBadgeRightShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val rightBadge = this@apply.productItemBadgeRightLottie
                if (rightBadge == null || rightBadge.isBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    viewBinding.voicePlaceholder.visibility = View.GONE
                } else {
                    viewBinding.voiceBadge.setAnimation(rightBadge)
                }
                this@apply.countdownBackground?.run {
                    viewBinding.countDownTime.background = this
                }
                this@apply.countdownTextColor?.run {
                    viewBinding.countDownTime.setTextColor(this)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(product: ProductEntity, position: Int) {
            setItemStyle()
            if (product.external?.skuTopScript.isNullOrBlank()) {
                viewBinding.productHint.visibility = View.GONE
            } else {
                viewBinding.productHint.visibility = View.VISIBLE
            }
            viewBinding.productHint.text = product.external?.skuTopScript ?: ""
            viewBinding.productContentArea.isSelected = product.isDefaultSelected
            viewBinding.productTitle.text = product.sku.name
            if (productItemStyle?.productItemBadgeRightShow == true) {
                viewBinding.voiceBadge.visibility =
                    if (product.isDefaultSelected) View.VISIBLE else View.GONE
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }

            viewBinding.productPriceUnit.isSelected = product.isDefaultSelected
            viewBinding.productPrice.isSelected = product.isDefaultSelected
            viewBinding.multipleTvSuffix.isSelected = product.isDefaultSelected
            viewBinding.productTvNoSuffix.isSelected = product.isDefaultSelected
            if (product.external?.isReplaceDes() == true) {
                // Splits at the first "/" exactly as in the first layout. For example, "9.9/week"
                // gives the price "9.9" at 30dp and the suffix "/week".
                val index = product.sku.detail?.indexOf("/") ?: 0
                Logger.info(TAG, "/ 的index = $index")
                if (index > -1) {
                    viewBinding.productTvNoSuffix.visibility = View.GONE
                    viewBinding.productPriceUnit.visibility = View.VISIBLE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.multipleTvSuffix.visibility = View.VISIBLE
                    val price = product.sku.detail?.substring(0, index) ?: ""
                    if (price.length > 4) {
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                    } else {
                        viewBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                    }
                    viewBinding.productPrice.text = price
                    val nextText = product.sku.detail?.substring(index, product.sku.detail?.length ?: 0)
                    viewBinding.multipleTvSuffix.text = nextText
                } else {
                    Logger.warn(TAG, product.sku.name + " 没有 / ")
                    viewBinding.productPriceUnit.visibility = View.GONE
                    viewBinding.productPrice.visibility = View.VISIBLE
                    viewBinding.productPrice.text = ""
                    viewBinding.multipleTvSuffix.visibility = View.GONE
                    viewBinding.productTvNoSuffix.visibility = View.VISIBLE
                    viewBinding.productTvNoSuffix.text = product.sku.detail
                }
            } else {
                viewBinding.productTvNoSuffix.visibility = View.GONE
                viewBinding.multipleTvSuffix.visibility = View.GONE
                viewBinding.productPriceUnit.visibility = View.VISIBLE
                viewBinding.productPrice.visibility = View.VISIBLE
                // Price fetched asynchronously into this layout's views through
                // ProductTwoPriceBinder.
                PaySdkManager.getShowPrice(product.sku, ProductTwoPriceBinder(this))
            }
            if (this@ProductAdapter.isShowOriginalPricePlaceholder()) {
                if (product.sku.price > 0) {
                    viewBinding.productOriginalPrice.visibility = View.VISIBLE
                    viewBinding.productOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    viewBinding.productOriginalPrice.text =
                        "¥" + BigDecimal.valueOf(product.sku.price).divide(BigDecimal(100)).toPlainString()
                } else {
                    viewBinding.productOriginalPrice.visibility = View.INVISIBLE
                }
            } else {
                viewBinding.productOriginalPrice.visibility = View.GONE
            }

            if (this@ProductAdapter.isShowProductDescribePlaceholder()) {
                if (product.isDownTimeFinished(PaySdkManager.PAGE_MULTIPLE)) {
                    viewBinding.countDownTime.visibility = View.GONE
                    if (product.external?.isReplaceDes() == false) {
                        if (product.sku.detail.isNullOrBlank()) {
                            viewBinding.productDescribe.visibility = View.INVISIBLE
                        } else {
                            viewBinding.productDescribe.visibility = View.VISIBLE
                            viewBinding.productDescribe.text = product.sku.detail
                        }
                    } else {
                        viewBinding.productDescribe.visibility = View.VISIBLE
                        // The second price for the description row goes through
                        // ProductTwoYenPriceBinder. A null external also lands here.
                        PaySdkManager.getShowPrice(product.sku, ProductTwoYenPriceBinder(this))
                    }

                } else {
                    viewBinding.countDownTime.visibility = View.VISIBLE
                    viewBinding.productDescribe.visibility = View.INVISIBLE
                    this.startCountDownTime(product)
                }
            } else {
                viewBinding.countDownTime.visibility = View.GONE
                viewBinding.productDescribe.visibility = View.GONE
            }
            if (product.isDefaultSelected) {
                onSelectProductCallback?.invoke(product, position, this)
            }

            this.itemView.setOnClickListener(ItemClickListener2(this@ProductAdapter, product, position, this))
        }

        /**
         * Same flow as the first layout's click handling: notify the click, ignore a click on the
         * selected card, move the selection, notify the selection, then send a payload-only
         * refresh.
         */
        fun handleItemClick(
            adapter: ProductAdapter,
            entity: ProductEntity,
            position: Int,
            holder: ProductTwoViewHolder,
            view: View
        ) {
            adapter.onClickProductCallback?.invoke(entity, position, holder)
            if (holder.viewBinding.productContentArea.isSelected) {
                Logger.info("ProductAdapter", "点击的当前选中")
                return
            }
            val oldSelectPos = adapter.mSelectPos
            adapter.mSelectPos = position
            adapter.onSelectProductCallback?.invoke(entity, position, holder)
            if (oldSelectPos != -1) {
                val bundle = Bundle()
                bundle.putBoolean(EXTRA_NOTIFY_SELECT, true)
                adapter.notifyDataDiffChanged(bundle)
            }
        }

        override fun isShowRightBadge(): Boolean {
            return viewBinding.voiceBadge.visibility == View.VISIBLE
        }
        /**
         * Same rules as the first layout. A matching visibility only restarts an idle animation
         * from 0, and a changed visibility resets progress and then plays or cancels.
         */
        override fun showRightBadge(show: Boolean) {
            if (productItemStyle?.productItemBadgeRightShow == true) {
                val rightBadge = productItemStyle?.productItemBadgeRightLottie
                if (rightBadge == null || rightBadge.isBlank()) {
                    viewBinding.voiceBadge.visibility = View.GONE
                    return
                }
                val currentShow = viewBinding.voiceBadge.isVisible
                if (currentShow == show) {
                    if (show) {
                        if (!viewBinding.voiceBadge.isAnimating) {
                            viewBinding.voiceBadge.setProgress(0f)
                            viewBinding.voiceBadge.playAnimation()
                        }
                    }
                } else {
                    viewBinding.voiceBadge.visibility = if (show) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (show) {
                        viewBinding.voiceBadge.setProgress(0f)
                        viewBinding.voiceBadge.playAnimation()
                    } else {
                        viewBinding.voiceBadge.setProgress(0f)
                        viewBinding.voiceBadge.cancelAnimation()
                    }
                }
            } else {
                viewBinding.voiceBadge.visibility = View.GONE
            }
        }

        /**
         * Timer requested for the multiple-product page through ProductTwoTimerStartAction.
         */
        override fun startCountDownTime(product: ProductEntity) {
            PaySdkManager.getTimerTag(product.sku, PaySdkManager.PAGE_MULTIPLE, ProductTwoTimerStartAction(this@ProductAdapter, product, this))
        }
    }

    /**
     * Invoked on every card click, before the already-selected check.
     */
    var onClickProductCallback: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    /**
     * Invoked when a click changes the selection, and whenever the selected row is bound.
     */
    var onSelectProductCallback: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    var resetAdapterCallback: (() -> Unit)? = null

    /**
     * Concurrent map of timers keyed by string, reachable from outside the adapter.
     */
    val mTimerMap = ConcurrentHashMap<String, MyCountDownTimer>()

    /**
     * Cancels every timer and then empties the map, so timers started later begin from an empty
     * map.
     */
    fun cancelTimer() {
        mTimerMap.values.forEach { timer ->
            timer.cancel()
        }
        mTimerMap.clear()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * viewType is ignored; the constructor flag alone picks the layout. With more than 3 products,
     * each card's width is set to sub_dp_108. The layout params exist because inflate was given
     * the parent, and they are edited before the view is attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        val binding: ViewBinding = if (isUseDefaultLayout) {
            ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            LayoutProductTwoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        Logger.info(TAG, "onCreateViewHolder() products.size = ${products.size}")
        if (products.size > 3) {
            Logger.info(TAG, "onCreateViewHolder() products.size > 3")
            val binder = binding.root
            val params = binder.layoutParams
            params.width = parent.context.resources.getDimensionPixelSize(R.dimen.sub_dp_108)
            Logger.warn(TAG, "width = ${params.width}")
        }

        // The cast always matches, because the same flag chose the binding above.
        return if (isUseDefaultLayout) {
            ProductViewHolder(binding as ProductItemBinding)
        } else {
            ProductTwoViewHolder(binding as LayoutProductTwoItemBinding)
        }

    }

    /**
     * The base adapter's handling runs first. A position past the end of the list, as can happen
     * just after a removal, is skipped.
     */
    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position >= products.size) {
            return
        }
        holder.onBind(products[position], position)
    }

    /**
     * A null payload, or one without the select flag, changes nothing here. With the flag, only
     * the selected state and the right badge are refreshed, while prices, text and timers are left
     * as they were.
     */
    override fun onNotifyDiffViewHolder(holder: BaseProductViewHolder, position: Int, payload: Bundle?) {
        if (payload != null) {
            if (position >= products.size) {
                return
            }
            val extraNotifySelect = payload.getBoolean(EXTRA_NOTIFY_SELECT, false)
            if (extraNotifySelect) {
                if (holder is ProductViewHolder) {
                    holder.viewBinding.productContentArea.isSelected = products[position].isDefaultSelected
                    if (productItemStyle?.productItemBadgeRightShow == true) {
                        holder.viewBinding.voiceBadge.visibility =
                            if (products[position].isDefaultSelected) View.VISIBLE else View.GONE
                    } else {
                        holder.viewBinding.voiceBadge.visibility = View.GONE
                    }
                } else if (holder is ProductTwoViewHolder) {
                    holder.viewBinding.productContentArea.isSelected = products[position].isDefaultSelected
                    if (productItemStyle?.productItemBadgeRightShow == true) {
                        holder.viewBinding.voiceBadge.visibility =
                            if (products[position].isDefaultSelected) View.VISIBLE else View.GONE
                    } else {
                        holder.viewBinding.voiceBadge.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * indexOf relies on equals, and a product that is missing (-1) makes the call do nothing.
     * block runs only if products remain. Pending notifies with REMOVE_TOKEN are dropped before
     * one is posted 150ms later, so removals within 150ms of each other lead to a single
     * NotifySelectRunnable.
     */
    fun removeData(product: ProductEntity ,block: () -> Unit) {
        val indexOf = products.indexOf(product)
        if (indexOf in 0 until products.size) {
            products.removeAt(indexOf)
            if (products.isNotEmpty()) {
                block()
            }
            HandlerHolder.handler.run {
                removeCallbacksAndMessages(REMOVE_TOKEN)
                HandlerCompat.postDelayed(this, NotifySelectRunnable(this@ProductAdapter), REMOVE_TOKEN, 150L)
            }
        }
    }

    /**
     * 判断是否显示产品文案的占位
     */
    private fun isShowProductDescribePlaceholder(): Boolean {
        // Returns true at the first product that needs the row. That is a sub product with a
        // positive price, another product with non-empty detail, or any product whose countdown is
        // still running. Example: the first product has empty detail and a finished timer, the
        // second is a sub product priced 990, so the result is true. An empty list gives false.
        products.forEach {
            if (it.isSubProduct()) {
                if (it.sku.price > 0) {
                    return true
                }
            } else {
                if (!it.sku.detail.isNullOrEmpty()) {
                    return true
                }
            }
            if (!it.isDownTimeFinished(PaySdkManager.PAGE_MULTIPLE)) {
                // 有未结束的倒计时，不能返回隐藏
                return true
            }
        }
        return false
    }

    /**
     * True if PaySdkManager says any product needs the original-price placeholder. An empty list
     * gives false.
     */
    fun isShowOriginalPricePlaceholder():Boolean {
        products.forEach {
            if (PaySdkManager.isNeedOriginalPricePlaceholder(it.sku)) {
                return true
            }
        }
        return false
    }
}

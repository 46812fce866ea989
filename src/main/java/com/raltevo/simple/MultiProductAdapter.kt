/*
 * Product card adapter that sizes or shifts each card by the product count and restyles the price
 * text after the base class binds it. The currency part, the amount and the part from "/" onward
 * each get a different text size.
 */
package com.raltevo.simple

import android.content.res.Resources
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil

class MultiProductAdapter(page: String): SubBaseProductAdapter(page){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131493035, parent, false)
        // With more than three products, each card is (screen width − 24dp) / 3.5, but never under
        // 102dp. For example, a 1080px screen at density 3 gives 1008 / 3.5 = 288px, which is
        // raised to the 306px floor.
        if (products.size > 3){
            view.layoutParams.width = ((ScreenUtils.getScreenWidth() -
                    ScreenUtils.dp2px(24f)) / 3.5).toInt().coerceAtLeast(
                ScreenUtils.dp2px(102f)
            )
        }else if (products.size == 1){
            // A lone card keeps its width but is shifted right. At 1080px and density 3: (540 − 48
            // − 24) / 2 = 234, plus 12, gives 246px. Two or three products leave the layout
            // untouched.
            val parentPadding = (Resources.getSystem().displayMetrics.widthPixels / 2 -
                    ScreenUtils.dp2px(16f) - ScreenUtils.dp2px(8f)) / 2
            view.translationX = (parentPadding + ScreenUtils.dp2px(4f)).toFloat()
        }
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Posting defers the runnable to the main thread's queue, so it runs after this bind call
        // has returned.
        holder.itemView.post(DispatchRunnable(holder))
    }

    class ProductViewHolder(view: View): BaseViewHolder(view) {

        override fun onProductBound(product: ProductEntity) {
            tvProductPrice?.let {
                val total = it.text.toString()
                val currency = itemView.context.getString(2131820956)
                val pIndex = total.indexOf(currency)
                val splitIndex = total.indexOf("/")
                val span = SpannableString(total)
                // Styling happens only when the price text starts with the currency string; other
                // text stays as the base class set it. For a one-character currency C and the text
                // "C25/mo", [0,1) gets 16sp with the font and spacing, [1,3) gets 30sp, and "/mo"
                // gets 12sp.
                if (pIndex == 0 ) {
                    val bigSpan = AbsoluteSizeSpan(16, true)
                    val moneySpan = AbsoluteSizeSpan(30, true)
                    val littleSpan = AbsoluteSizeSpan(12, true)
                    val typeface = ResourcesCompat.getFont(it.context, 2131230720)
                    val letterSpacingSpan = LetterSpacingSpan(0.3f)
                    if (typeface != null) {
                        // TypefaceSpan(Typeface) needs API 28, so older devices use
                        // CustomTypefaceSpan instead. If the font loads as null, no font span is
                        // added.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            span.setSpan(
                                TypefaceSpan(typeface),
                                pIndex,
                                pIndex + currency.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        } else {
                            span.setSpan(
                                CustomTypefaceSpan(typeface),
                                pIndex,
                                pIndex + currency.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                    span.setSpan(
                        letterSpacingSpan,
                        pIndex,
                        pIndex + currency.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    span.setSpan(
                        bigSpan,
                        pIndex,
                        pIndex + currency.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    if (splitIndex > -1) {
                        span.setSpan(
                            moneySpan,
                            pIndex + currency.length,
                            splitIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        span.setSpan(
                            littleSpan,
                            splitIndex,
                            total.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else {
                        // Without a "/", everything after the currency becomes the 30sp amount,
                        // and no 12sp part is added.
                        span.setSpan(
                            moneySpan,
                            pIndex + currency.length,
                            total.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    it.text = span
                }
            }
        }

        /**
         * Applies the same em-based letter spacing when measuring and when drawing, so the
         * measured width matches the drawn text.
         */
        class LetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.letterSpacing = letterSpacing
            }

            override fun updateMeasureState(tp: TextPaint) {
                tp.letterSpacing = letterSpacing
            }
        }

        /**
         * When PaySdkManager's pay-support check is true, the struck-through price is built by
         * SubSpannableUtil.addDeleteLine with "&"; otherwise the base class builds it.
         */
        override fun setDeleteLineText(sourceText: String): CharSequence {
            return if (PaySdkManager.isSupportHuaweiPay()) {
                SubSpannableUtil.addDeleteLine(sourceText, "&")
            } else {
                super.setDeleteLineText(sourceText)
            }
        }

    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}

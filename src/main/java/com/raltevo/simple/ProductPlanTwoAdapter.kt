/*
 * Product list adapter that shows the first product with one item layout and every later product
 * with another. Both holders restyle the price text already in tvProductPrice when onProductBound
 * runs. When that text starts with the currency symbol string resource, the symbol gets a font,
 * letter spacing and a 16dp size, the amount gets a large size, and anything from the first slash
 * on gets 12dp. The two holders differ only in the amount size, 31dp versus 26dp.
 */
package com.raltevo.simple

import android.os.Build
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil

class ProductPlanTwoAdapter(page: String) : SubBaseProductAdapter(page) {
    class PlanOneViewHolder(
        itemView: View,
    ) : BaseViewHolder(itemView) {

        override fun setDeleteLineText(sourceText: String): CharSequence =
            SubSpannableUtil.addDeleteLine(sourceText, "&")

        override fun onProductBound(product: ProductEntity) {
            val labelText = tvProductPrice?.text.toString()
            val flagText = itemView.context.getString(R.string.pay_str_sub_money_symbol)
            // Styling applies only when the symbol is at index 0, otherwise the text stays as it
            // is; this is why flagText.length below is also the symbol's end index.
            val flagIndex = labelText.indexOf(flagText)
            val slashIndex = labelText.indexOf("/")

            val builder = SpannableString(labelText)
            if (flagIndex != 0) {
                return
            }

            // Sizes are in dp because the second argument is true.
            val curProductSpanTwo = AbsoluteSizeSpan(16, true)
            val curProductSpanThree = AbsoluteSizeSpan(31, true)
            val curProductSpanFour = AbsoluteSizeSpan(12, true)
            // If the font is missing, the symbol keeps the view's own typeface, but spacing and
            // size still apply.
            val typeface = ResourcesCompat.getFont(tvProductPrice!!.context, R.font.elms)
            val spacingSpanVal2 = LetterSpacingSpan(0.3f)

            if (typeface != null) {
                val spanLetter: Any = when {
                    // TypefaceSpan taking a Typeface exists only from API 28, so older versions
                    // use CustomTypefaceSpan2.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> TypefaceSpan(typeface)
                    else -> CustomTypefaceSpan2(typeface)
                }
                builder.setSpan(spanLetter, flagIndex, flagText.length, 33)
            }

            builder.setSpan(spacingSpanVal2, flagIndex, flagText.length, 33)
            builder.setSpan(curProductSpanTwo, flagIndex, flagText.length, 33)

            // Example: a six-character label with a one-character symbol and a slash at index 3
            // gets 16dp on [0,1), 31dp on [1,3) and 12dp on [3,6); with no slash, the amount size
            // runs to the end.
            if (slashIndex > -1) {
                builder.setSpan(curProductSpanThree, flagText.length, slashIndex, 33)
                builder.setSpan(curProductSpanFour, slashIndex, labelText.length, 33)
            } else {
                builder.setSpan(curProductSpanThree, flagText.length, labelText.length, 33)
            }

            tvProductPrice?.text = builder
        }
    }

    open class PlanTwoViewHolder(
        itemView: View,
    ) : BaseViewHolder(itemView) {

        override fun setDeleteLineText(sourceText: String): CharSequence =
            SubSpannableUtil.addDeleteLine(sourceText, "&")

        /**
         * Same styling as PlanOneViewHolder.onProductBound, except that the amount is 26dp.
         */
        override fun onProductBound(product: ProductEntity) {
            val labelText = tvProductPrice?.text.toString()
            val flagText = itemView.context.getString(R.string.pay_str_sub_money_symbol)
            val flagIndex = labelText.indexOf(flagText)
            val slashIndex = labelText.indexOf("/")

            val builder = SpannableString(labelText)
            if (flagIndex != 0) {
                return
            }

            val curProductSpanTwo = AbsoluteSizeSpan(16, true)
            val curProductSpanThree = AbsoluteSizeSpan(26, true)
            val curProductSpanFour = AbsoluteSizeSpan(12, true)
            val typeface = ResourcesCompat.getFont(tvProductPrice!!.context, R.font.elms)
            val spacingSpanVal2 = LetterSpacingSpan(0.3f)

            if (typeface != null) {
                val spanLetter: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TypefaceSpan(typeface)
                } else {
                    CustomTypefaceSpan2(typeface)
                }
                builder.setSpan(spanLetter, flagIndex, flagText.length, 33)
            }

            builder.setSpan(spacingSpanVal2, flagIndex, flagText.length, 33)
            builder.setSpan(curProductSpanTwo, flagIndex, flagText.length, 33)

            if (slashIndex > -1) {
                builder.setSpan(curProductSpanThree, flagText.length, slashIndex, 33)
                builder.setSpan(curProductSpanFour, slashIndex, labelText.length, 33)
            } else {
                builder.setSpan(curProductSpanThree, flagText.length, labelText.length, 33)
            }

            tvProductPrice?.text = builder
        }
    }

    /**
     * Sets the paint's letter spacing, in ems, for both measuring and drawing so that the measured
     * width matches what is drawn; 0.3 adds three tenths of the text size between letters.
     */
    class LetterSpacingSpan(val spacing: Float) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.letterSpacing = spacing
        }

        override fun updateMeasureState(tp: TextPaint) {
            tp.letterSpacing = spacing
        }
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires; only TYPE_PLAN_ONE gets
     * ProductItemBinding, and any other type gets the second layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubBaseProductAdapter.BaseViewHolder {
        return when (viewType) {
            TYPE_PLAN_ONE -> {
                val binding: ProductItemBinding = ProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PlanOneViewHolder(binding.root)
            }

            else -> {
                val binding: LayoutProductTwoItemBinding = LayoutProductTwoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PlanTwoViewHolder(binding.root)
            }
        }
    }

    /**
     * Only the first position uses plan one's layout and its 31dp amount; all later positions use
     * plan two.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_PLAN_ONE else TYPE_PLAN_TWO
    }

    companion object {
        private const val TYPE_PLAN_ONE = 0
        private const val TYPE_PLAN_TWO = 1
    }

    init {
        onSelectProductListener = { product, position ->
            product.toString()
        }
    }
}

package com.base.subscribe.widget.banner.indictor

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.base.subscribe.R
import com.raltevo.simple.BannerGradientDrawable
import com.raltevo.simple.BannerIndicatorUpdater

/**
 * Row of dots; the dot of the current banner is dotsWidthFactor times wider and takes
 * selectedDotColor, stretching and fading into the next one while the pager scrolls.
 * Attributes: the DotsIndicator styleable (dotsColor, selectedDotColor, dotsSize, dotsSpacing,
 * dotsCornerRadius, dotsWidthFactor, progressMode).
 */
class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerIndicator(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    private val linearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    var dotsColor: Int = Color.LTGRAY
    var selectedDotColor: Int = Color.WHITE
    var dotsSize: Float = 8 * density
    var dotsSpacing: Float = 4 * density
    var dotsCornerRadius: Float = dotsSize / 2
    var dotsWidthFactor: Float = 2.5f

    /**
     * Dots before the current one stay in the selected colour.
     */
    var progressMode: Boolean = false

    val argbEvaluator = ArgbEvaluator()

    override val dotWidth: Float
        get() = dotsSize

    init {
        addView(linearLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
            dotsColor = a.getColor(R.styleable.DotsIndicator_dotsColor, dotsColor)
            selectedDotColor = a.getColor(R.styleable.DotsIndicator_selectedDotColor, selectedDotColor)
            dotsSize = a.getDimension(R.styleable.DotsIndicator_dotsSize, dotsSize)
            dotsSpacing = a.getDimension(R.styleable.DotsIndicator_dotsSpacing, dotsSpacing)
            // The default is half of the dotsSize just read, not of the 8dp default, so a larger
            // dotsSize still gives round dots.
            dotsCornerRadius = a.getDimension(R.styleable.DotsIndicator_dotsCornerRadius, dotsSize / 2)
            dotsWidthFactor = a.getFloat(R.styleable.DotsIndicator_dotsWidthFactor, dotsWidthFactor)
            // A factor below 1 is raised to 1, so the selected dot is never narrower than the
            // others.
            if (dotsWidthFactor < 1f) {
                dotsWidthFactor = 1f
            }
            progressMode = a.getBoolean(R.styleable.DotsIndicator_progressMode, false)
            // Every attribute has been read into a field before the TypedArray is recycled.
            a.recycle()
        }
    }

    override fun addDot(index: Int) {
        val dot = ImageView(context)
        // Every dot starts as a dotsSize square; dotWidth is the same value.
        val params = LinearLayout.LayoutParams(dotsSize.toInt(), dotsSize.toInt())
        // Half the spacing goes on each side, truncated. At density 2.75 the default 4dp is 11px,
        // giving 5px a side and 10px between dots.
        params.marginStart = (dotsSpacing / 2).toInt()
        params.marginEnd = (dotsSpacing / 2).toInt()
        dot.layoutParams = params
        dot.background = BannerGradientDrawable().apply {
            cornerRadius = dotsCornerRadius
            setColor(dotsColor)
        }
        dots.add(dot)
        linearLayout.addView(dot)
    }

    override fun removeDot() {
        if (dots.isEmpty()) {
            return
        }
        // The last child and the last dot are removed together, which keeps dots in step with the
        // layout's children.
        linearLayout.removeViewAt(linearLayout.childCount - 1)
        dots.removeAt(dots.size - 1)
    }

    override fun refreshDotColor(index: Int) {
        val background = dots[index].background as? BannerGradientDrawable ?: return
        // Without a pager, position 0 counts as current.
        val current = pager?.getCurrentPosition() ?: 0
        // With progressMode and current 2, dots 0, 1 and 2 take selectedDotColor.
        if (index == current || (progressMode && index < current)) {
            background.setColor(selectedDotColor)
        } else {
            background.setColor(dotsColor)
        }
        dots[index].invalidate()
    }

    /**
     * Puts one dot back to its resting colour after its width was reset.
     */
    fun refreshDot(index: Int) {
        // Only the colour is set here; the width is expected to be reset already.
        refreshDotColor(index)
    }

    override fun createPageChangeListenerHelper(): BannerIndicatorUpdater {
        return BannerIndicatorUpdater(this)
    }
}

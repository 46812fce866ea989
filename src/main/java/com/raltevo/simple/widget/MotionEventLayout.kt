/*
 * Records the screen-absolute coordinates of the latest touch event this layout itself receives,
 * so other code can read where a gesture currently is. On up or cancel both fields reset to NaN,
 * so NaN means no gesture in progress; test with isNaN, since NaN never equals itself.
 */
package com.raltevo.simple.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MotionEventLayout : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var mX: Float = Float.NaN

    var mY: Float = Float.NaN

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw coordinates are relative to the screen, not this view.
        mX = event.rawX
        mY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mX = Float.NaN
                mY = Float.NaN
            }
        }
        return super.onTouchEvent(event)
    }
}

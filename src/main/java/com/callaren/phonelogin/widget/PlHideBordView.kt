/*
 * Collapses the soft keyboard when the user taps outside the input fields. Each ACTION_DOWN is
 * checked against the bounds of every EditText that is a direct child of llInputArea. If the touch
 * hits none of them and a keyboard is showing, the keyboard is hidden from the focused view. Every
 * event is then passed on unchanged, so children still receive it.
 */
package com.callaren.phonelogin.widget

import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.StatusBarUtils
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.callaren.phonelogin.R

class PlHideBordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val logTag = "PlHideBordView"
    /**
     * Looked up in onFinishInflate; it stays null if the layout has no llInputArea, and then no
     * keyboard handling happens.
     */
    private var mChild: ViewGroup? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 获取子View
        mChild = findViewById(R.id.llInputArea)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        PhoneLoginHelper2.logVerbose(logTag, "context is activity?:" + (context is Activity))
        PhoneLoginHelper2.logVerbose(logTag, "mChild : $mChild")
        if (context is Activity) {
            if (mChild != null) {
                if (ev?.action == MotionEvent.ACTION_DOWN) {
                    var isHideBoard = true
                    // Only direct children are scanned, so an EditText nested inside another group
                    // is never treated as a hit.
                    for (i in 0..(mChild!!.childCount - 1)){
                        val child = mChild!!.getChildAt(i)
                        if (child is EditText){
                            val location = intArrayOf(0, 0)
                            // The bounds come from the window location plus the view size. For
                            // example, left 40, top 300, width 600 and height 120 accept x
                            // strictly between 40 and 640 and y strictly between 300 and 420, so
                            // touches on the edges count as outside.
                            child.getLocationInWindow(location)
                            val left = location[0]
                            val top = location[1]
                            PhoneLoginHelper2.logDebug(logTag, "location:$location")
                            val bottom: Int = top + child.height
                            val right: Int = left + child.width
                            // 点击落在输入框内时不收起键盘
                            if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                                isHideBoard = false
                            }
                        }
                    }
                    PhoneLoginHelper2.logVerbose(logTag, "isHideBoard:$isHideBoard")
                    if (isHideBoard) {
                        val activity = context as Activity
                        // A height of zero means no keyboard is showing, so the hide call is
                        // skipped.
                        if (StatusBarUtils.getKeyboardHeight(activity.window) > 0) {
                            val inputManager =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            val currentFocus = activity.currentFocus
                            if (currentFocus != null && inputManager != null) {
                                // HIDE_NOT_ALWAYS leaves open a keyboard that was shown forcibly.
                                inputManager.hideSoftInputFromWindow(currentFocus.windowToken,
                                    InputMethodManager.HIDE_NOT_ALWAYS
                                )
                            }
                        }
                    }
                }
            }
        }

        // The result of super is always returned, so this check never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }
}

package com.raltevo.simple

import android.view.ViewTreeObserver
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * One-shot layout listener of the SMS login pages on tablets: once the input panel is laid out it
 * records the measured heights in the page and applies the page heights, then removes itself.
 */
class AreaLayoutListener private constructor(
    private val kind: Int,
    private val page: Any,
    private val binding: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {

    constructor(binding: PhoneInputBinding, fragment: PlPhoneInputFrag) : this(0, fragment, binding)

    constructor(fragment: PlVerifyInputFrag, binding: PlVerifyInputBinding) : this(1, fragment, binding)

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val fragment = page as PlPhoneInputFrag
                val views = binding as PhoneInputBinding
                views.llInputPhoneArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The panel without the place holder, and the bottom row of other logins.
                fragment.areaHeight = views.llPhoneParent.height - views.viewHolder.height - views.csBottomRoot.height
                fragment.bottomHeight = views.csBottomRoot.height
                if (fragment.areaHeight != 0 && fragment.bottomHeight != 0) fragment.adjustHeights()
            }
            else -> {
                val fragment = page as PlVerifyInputFrag
                val views = binding as PlVerifyInputBinding
                views.llInputVerifyArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.areaHeight = views.llVerifyParent.height - views.viewHolder.height
                if (fragment.areaHeight != 0) with(fragment) { views.applyLayoutHeight() }
            }
        }
    }
}

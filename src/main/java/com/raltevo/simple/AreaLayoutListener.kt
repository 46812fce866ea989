package com.raltevo.simple

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * One-shot layout listener of the SMS login pages on tablets: once the input panel is laid out it
 * records the measured heights in the page and applies the page heights, then removes itself.
 * Kind 2 is the phone-login web page's keyboard watcher (see [DelayedLayoutAction]).
 */
class AreaLayoutListener private constructor(
    private val kind: Int,
    private val page: Any,
    private val binding: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {

    constructor(binding: PhoneInputBinding, fragment: PlPhoneInputFrag) : this(0, fragment, binding)

    constructor(fragment: PlVerifyInputFrag, binding: PlVerifyInputBinding) : this(1, fragment, binding)

    /** Kind 2 stays registered: it resizes the activity's content to the area the keyboard leaves. */
    constructor(action: DelayedLayoutAction, activity: Activity) : this(2, activity, action)

    override fun onGlobalLayout() {
        // Kind 0 is the phone-number page. The else branch is kind 1, the verification-code page.
        when (kind) {
            0 -> {
                val fragment = page as PlPhoneInputFrag
                val views = binding as PhoneInputBinding
                // Removed first so the heights are recorded once, even if adjusting them triggers
                // another layout pass.
                views.llInputPhoneArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The panel without the place holder, and the bottom row of other logins.
                fragment.areaHeight = views.llPhoneParent.height - views.viewHolder.height - views.csBottomRoot.height
                fragment.bottomHeight = views.csBottomRoot.height
                // A zero height means the views are not laid out. Nothing is adjusted then, and
                // the listener is already gone.
                if (fragment.areaHeight != 0 && fragment.bottomHeight != 0) fragment.adjustHeights()
            }
            2 -> {
                val action = binding as DelayedLayoutAction
                val content = action.rootView as View
                val frame = Rect()
                content.getWindowVisibleDisplayFrame(frame)
                // delay holds the last visible height; the content is resized only when it changes.
                val visibleHeight = frame.bottom - frame.top
                // Skips passes with an unchanged visible height, including the ones the resize
                // itself causes.
                if (visibleHeight != action.delay) {
                    val fullHeight = content.rootView.height
                    val keyboardHeight = fullHeight - visibleHeight
                    // More than a quarter of the screen covered counts as the keyboard being shown.
                    (action.layoutParams as FrameLayout.LayoutParams).height =
                        if (keyboardHeight > fullHeight / 4) fullHeight - keyboardHeight else fullHeight
                    content.requestLayout()
                    action.delay = visibleHeight
                }
            }
            else -> {
                val fragment = page as PlVerifyInputFrag
                val views = binding as PlVerifyInputBinding
                views.llInputVerifyArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.areaHeight = views.llVerifyParent.height - views.viewHolder.height
                // Zero means the panel was not measured, and no heights are applied then.
                if (fragment.areaHeight != 0) with(fragment) { views.applyLayoutHeight() }
            }
        }
    }
}

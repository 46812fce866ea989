package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Intrinsics

object LayoutParamsHelper {
    // Checks both arguments under the given parameter names, then returns the view's layout params or throws with message.
    fun requireLayoutParams(
        view: View?,
        viewParamName: String,
        insets: WindowInsetsCompat?,
        insetsParamName: String,
        message: String
    ): ViewGroup.LayoutParams {
        // A null view or null insets throws here, with the caller's parameter name in the message,
        // before the view is touched.
        Intrinsics.checkNotNullParameter(view, viewParamName)
        Intrinsics.checkNotNullParameter(insets, insetsParamName)
        // A view that has no layout params yet throws with the caller's message, so a null is
        // never returned.
        return view!!.layoutParams ?: throw NullPointerException(message)
    }
}

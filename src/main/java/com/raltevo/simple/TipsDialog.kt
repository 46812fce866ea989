package com.raltevo.simple

import android.content.Context

/**
 * Tips closed by their button.
 */
class TipsDialog(context: Context) : BaseDialog(context, R.style.CustomDialog)

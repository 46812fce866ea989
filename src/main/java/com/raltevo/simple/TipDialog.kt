package com.raltevo.simple

import android.content.Context

/**
 * A tip closed by its button.
 */
class TipDialog(context: Context) : BaseDialog(context, R.style.CustomDialog)

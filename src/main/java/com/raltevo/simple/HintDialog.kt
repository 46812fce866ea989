package com.raltevo.simple

import android.content.Context

/**
 * A hint closed by its button.
 */
class HintDialog(context: Context) : BaseDialog(context, R.style.CustomDialog)

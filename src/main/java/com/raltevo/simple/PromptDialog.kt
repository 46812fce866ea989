package com.raltevo.simple

import android.content.Context

/**
 * A prompt closed by its button.
 */
class PromptDialog(context: Context) : BaseDialog(context, R.style.CustomDialog)

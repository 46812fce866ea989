package com.raltevo.simple

import android.content.Context

/**
 * A notice with a single button, which closes it.
 */
class ConfirmOnlyDialog(context: Context) : BaseDialog(context, R.style.CustomDialog)

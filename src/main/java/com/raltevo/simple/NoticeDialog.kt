package com.raltevo.simple

import android.content.Context

/**
 * A notice closed by its button.
 */
class NoticeDialog(context: Context) : BaseDialog(context, R.style.CustomDialog)

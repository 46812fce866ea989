package com.raltevo.simple

import android.content.Context

/**
 * Base of the app's plain dialogs: a themed dialog whose show is skipped while its host activity
 * is finishing.
 */
open class BaseDialog(context: Context, themeResId: Int) : SafeActivityDialog(context, themeResId)

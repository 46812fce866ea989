package com.raltevo.simple

import androidx.annotation.StyleRes

/**
 * The theme that styles the one-key login page; -1 means none, so the defaults stay.
 */
class UiLayoutConfig(@StyleRes val themeResId: Int)

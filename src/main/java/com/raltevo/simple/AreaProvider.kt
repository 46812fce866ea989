package com.raltevo.simple

import java.util.Locale

/** The region of the default locale, e.g. "CN". */
object AreaProvider : () -> String {
    /**
     * Follows the default locale at call time. The result is empty when the locale has no region.
     */
    override fun invoke(): String = Locale.getDefault().country
}

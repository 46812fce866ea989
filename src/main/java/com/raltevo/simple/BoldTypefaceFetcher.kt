package com.raltevo.simple

import android.graphics.Typeface

class BoldTypefaceFetcher : TypefaceProvider() {
    /**
     * Every family name resolves to the default bold typeface.
     */
    override fun fetchFont(fontFamily: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}

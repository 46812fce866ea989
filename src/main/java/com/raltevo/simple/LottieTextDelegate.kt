package com.raltevo.simple

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/**
 * Replaces the text of a Lottie animation's text layers: a layer whose text is a key of
 * [stringMap] shows the mapped text instead (the pay buttons map "$" to the button text).
 */
class LottieTextDelegate(val animationView: LottieAnimationView?) : TextDelegate(animationView) {

    val stringMap: MutableMap<String, String> = HashMap()

    /**
     * Another name for stringMap; both reach the same map.
     */
    val stringsToReplace: MutableMap<String, String>
        get() = stringMap

    /**
     * Text with no mapping shows unchanged, so an empty map leaves the animation as authored.
     */
    override fun getText(input: String): String = stringMap[input] ?: input
}

/*
 * Turns one regex match into struck-through text. It removes every occurrence of the marker from
 * the matched text and returns that text wrapped with a strikethrough span, and SubSpannableUtil
 * uses the result to replace the match.
 */
package com.base.subscribe.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.raltevo.simple.Logger2
import com.raltevo.simple.SpanUtil
import kotlin.text.MatchResult

class StrikethroughReplacer(private val marker:String) : (MatchResult) -> Any?{

    override fun invoke(matchResult: MatchResult): Any? {
        Logger2.log("SubSpannableUtil", "addDeleteLine() matchResult  = ${matchResult.value}")
        // Every occurrence of the marker is removed, so with marker "~" the match "~a~" becomes
        // "a".
        val result = matchResult.value.replace(marker,"")
        val spannableBuilder = SpannableString(result)
        return SpanUtil.withSpan(spannableBuilder, StrikethroughSpan(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}

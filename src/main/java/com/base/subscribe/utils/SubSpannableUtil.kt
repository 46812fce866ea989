/*
 * Finds marker-delimited segments with a lazy regex and rewrites the text one match at a time from
 * the replacer's result. A CharSequence result replaces the segment. A list, an array or any other
 * object is set as spans over the segment's range. Input with no match is returned unchanged.
 * Replacements change the text length, so a running offset moves each later match to its current
 * position.
 */
package com.base.subscribe.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.Keep
import com.raltevo.simple.RegexUtil
import com.raltevo.simple.SpanUtil

/**
 * 富文本处理工具类
 */
@Keep
object SubSpannableUtil {

    private const val TAG = "SubSpannableUtil"

    /**
     *  处理需要加中划线的文本
     *
     *  例如：
     *  如文案：
     *      资源数据来源于~OpenAI®~。
     *  传划线标志：  marker = "~"
     *  最终显示效果：
     *      资源数据来源于OpenAI®。
     *  其中 OpenAI® 文本带有中划线
     */
    fun addDeleteLine(sourceString: String, marker: String): CharSequence {

        // The lazy group makes each match stop at the next marker, so "~a~b~c~" yields "~a~" and
        // then "~c~".
        val regex = Regex(RegexUtil.concat(marker,"(.*?)",marker))

        val replacer = StrikethroughReplacer(marker)


        val findAll = regex.findAll(sourceString, startIndex = 0)
        // count() runs the search once, and the forEach below runs it again by iterating the same
        // sequence a second time.
        if (findAll.count() == 0) return sourceString

        var mSource: CharSequence = if ((sourceString as CharSequence) is Spannable) sourceString else SpannableStringBuilder(sourceString)

        var offsetCount = 0
        findAll.forEach {
            val groupRange = it.range

            val result = replacer.invoke(it)
            if (result==null) return@forEach
            when (result) {
                is List<*> -> {
                    result.forEach { d->
                        if (d==null) return@forEach
                        SpanUtil.setSpan(mSource,d,groupRange.first, groupRange.last + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                is Array<*> -> {
                    result.forEach { d2->
                        if (d2==null) return@forEach
                        SpanUtil.setSpan(mSource,d2,groupRange.first, groupRange.last + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                is CharSequence -> {
                    it.destructured.toList()
                    val groupLength = it.value.length

                    // Only a SpannableStringBuilder supports replace, so the text is converted
                    // into one before the first replacement.
                    if (mSource !is SpannableStringBuilder) {
                        mSource = SpannableStringBuilder(mSource)
                    }
                    (mSource as SpannableStringBuilder)
                        .replace(groupRange.first+offsetCount,groupRange.first+offsetCount+groupLength,result)
                    // For example, "~OpenAI~" (8 chars) replaced by "OpenAI" (6 chars) adds -2, so
                    // the next match starts 2 positions earlier in mSource.
                    offsetCount += (result.length - groupLength)
                }
                else -> {
                    SpanUtil.setSpan(mSource,result,groupRange.first, groupRange.last + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

        }

        // Returns the spanned or rewritten text, which is a SpannableStringBuilder whenever at
        // least one match was found.
        return mSource

    }

}

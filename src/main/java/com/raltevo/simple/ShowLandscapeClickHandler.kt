/*
 * Click handler that opens the landscape screen for the translation cached in CollectResultCache.
 * It uses the history entry when type is -1 and the collected entry otherwise.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * 跳转横屏展示译文
 */
object ShowLandscapeClickHandler : (View) -> Unit {
    override fun invoke(v: View) {
        if (CollectResultCache.type == -1) {
            // history
            CollectResultCache.historyBean?.run {
                // Nothing opens when the chosen bean or its dstCode is null. dstContent is passed
                // even when it is null.
                dstCode?.let {
                    LandscapeScreenShowActivity.start(
                        v.context,
                        CollectResultCache.historyBean?.dstContent,
                        it
                    )
                }
            }
        } else {
            // collect
            CollectResultCache.collectBean?.run {
                dstCode?.let {
                    LandscapeScreenShowActivity.start(
                        v.context,
                        CollectResultCache.collectBean?.dstContent,
                        it
                    )
                }
            }
        }
    }
}

/*
 * Bundles the values the subscription module is configured with, where only baseTk and versionCode
 * must be given and every other field has a default.
 */
package com.base.subscribe

import androidx.annotation.Keep
import androidx.annotation.StyleRes
import com.base.subscribe.bean.HonorInitConfig
import com.tools.pay.Env
import com.tools.pay.Production
import com.tools.pay.PushConfig

/**
 * Keep stops shrinking tools from removing or renaming the class, and defaults mean a Production
 * env and forced login before paying.
 */
@Keep
data class SubConfig(
    val baseTk: String,
    val versionCode: Int,
    val env: Env = Production,
    val isDebug: Boolean = false,
    @StyleRes val themeRes: Int = R.style.Subscribe,
    val flavor: String = "common",
    val isForceLoginPay: Boolean = true,
    val pushConfig: PushConfig? = null,
    val honorInitConfig: HonorInitConfig? = null
) {
    // Multi-line description; env is not included.
    override fun toString(): String {
        // The two optional configs are printed through their own toString, or as null when not
        // supplied.
        return "SubConfig(baseTk='$baseTk',\n versionCode=$versionCode,\n isDebug=$isDebug,\n themeRes=$themeRes,\n flavor='$flavor',\n isForceLoginPay=$isForceLoginPay,\n pushConfig=$pushConfig \n honorInitConfig = $honorInitConfig   )"
    }
}

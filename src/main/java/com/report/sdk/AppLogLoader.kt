package com.report.sdk

/**
 * Loader of the ByteDance convert SDK (BDConvert) that reports app-log events.
 */
class AppLogLoader {
    companion object {
        /** Whether the BDConvert SDK is on the class path. */
        @JvmField
        val hasBDConvert: Boolean = try {
            Class.forName("com.bytedance.ads.convert.BDConvert")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}

package com.raltevo.simple

/**
 * Gives the subscription kit its preference stores.
 */
object SpProvider {

    /**
     * Every call returns the same lazily created AppSingleton.
     */
    @JvmStatic
    fun userInfoSp(): AppSingleton = AppSingleton.lazyInstance.value
}

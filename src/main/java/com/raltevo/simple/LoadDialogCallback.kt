package com.raltevo.simple

import android.app.Activity

/**
 * An app-provided loading dialog for the SMS login pages; when set it replaces the built-in one.
 */
interface LoadDialogCallback {
    fun showLoading(activity: Activity)

    /**
     * Overriding this alone also covers dismissLoading, which calls it.
     */
    fun hideLoading()

    /**
     * The verify page's name for [hideLoading].
     */
    fun dismissLoading() = hideLoading()
}

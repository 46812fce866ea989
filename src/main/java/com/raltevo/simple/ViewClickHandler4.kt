/*
 * Click listener that passes the host to its clickCallback, if one is set.
 */
package com.raltevo.simple

import android.view.View

class ViewClickHandler4(val host:TranslationPanel):(View) -> Unit{
    override fun invoke(view: View) {
        host.clickCallback?.onClick(host)
    }
}

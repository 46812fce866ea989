/*
 * Passes the DialogHolder to its clickCallback when invoked; with no callback set, nothing
 * happens.
 */
package com.raltevo.simple

import android.view.View

internal class OwnerClickAction(private val owner: DialogHolder) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (null != owner.clickCallback) {
            owner.clickCallback!!.onClick(owner)
        }
    }
}

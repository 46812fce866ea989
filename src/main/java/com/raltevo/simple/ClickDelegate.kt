/*
 * A View click handler that calls the owner's clickCallback with the owner itself, and does
 * nothing when no callback is set.
 */
package com.raltevo.simple

import android.view.View

class ClickDelegate(private val owner: DialogHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.clickCallback?.onClick(owner)
    }
}

/*
 * A clickable text span that, when tapped, passes its stored price and period to showPrice on a
 * new SubscribeDialogLauncher built from the widget's context.
 */
package com.raltevo.simple

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

class PriceClickSpan(
    private val subPrice: String,
    private val period: String,
) : ClickableSpan() {
  override fun onClick(widget: View) {
    val context: Context = widget.getContext()
    val subscribeDialogLauncher = SubscribeDialogLauncher(context)
    subscribeDialogLauncher.showPrice(subPrice, period)
  }
}

package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onDataChanged] when an adapter reports that its whole data set changed; range
 * notifications (such as the looping copies a banner inserts) are not passed on.
 */
class BindingDataObserver(private val onDataChanged: () -> Unit) : RecyclerView.AdapterDataObserver() {
    /**
     * Only the no-argument onChanged is overridden. Item and range callbacks keep the base class's
     * empty behaviour.
     */
    override fun onChanged() {
        onDataChanged()
    }
}

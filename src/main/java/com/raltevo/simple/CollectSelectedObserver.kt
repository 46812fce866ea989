/*
 * Mirrors a boolean into the favorite button's selected state, doing nothing while the activity's
 * binding or button is null.
 */
package com.raltevo.simple

import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class CollectSelectedObserver(@JvmField val activity: CollectAndHistoryResultActivity) :
        Function1<Boolean, Unit> {

    override fun invoke(isSelected: Boolean) {
        activity.binding?.favoriteButton?.isSelected = isSelected
    }
}

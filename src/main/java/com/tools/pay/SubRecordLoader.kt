/*
 * Replaces the activity's records with the queried ones, sets a fresh adapter and shows the empty
 * view only when no records remain.
 */
package com.tools.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.SubRecordActivity

internal class SubRecordLoader(private val activity: SubRecordActivity) {

    suspend operator fun invoke() {
        // A null result is treated as an empty list.
        val records = PaySdk.querySubscribeRecord() ?: emptyList()
        activity.records.clear()
        activity.records.addAll(records)
        activity.requireViewById<RecyclerView>(R.id.recycler_view).adapter = activity.RecordAdapter()
        activity.requireViewById<View>(R.id.empty).visibility =
            if (activity.records.isEmpty()) View.VISIBLE else View.GONE
    }

}

/*
 * Collects the dialog view model's history flow while the dialog's lifecycle is at least CREATED,
 * and switches the layout into a clear-history look. repeatOnLifecycle restarts collection each
 * time that state is re-entered and cancels it when the lifecycle drops below it. Null values are
 * ignored.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide

class DialogLifecycleLauncher(private val dialog: SimLangChoiceDialog) {

    suspend fun launch() {
        val lifecycle = dialog.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val groupId = SimLangChoiceDialog.initialIndex

            val historyFlow = dialog.viewModel.historyFlow

            historyFlow.collect(object : ValueCollector<Int?> {
                override suspend fun emit(value: Int?) {

                    if (value != null) {
                        val layout = dialog.binding

                        // -1 shows the header, hides the footer and loads the clear-history image
                        // into the image view. Any other non-null value only hides the header.
                        val isClearMode = value == -1

                        layout?.headerLayout?.setVisibility(
                            if (isClearMode) View.VISIBLE else View.GONE
                        )

                        if (isClearMode) {
                            layout?.footerView?.setVisibility(View.GONE)
                            layout?.imageView?.let {
                                ImageLoaderHelper.loadInto(
                                    R.drawable.image_tran_clear_history,
                                    Glide.with(it),
                                    it
                                )
                            }
                        }
                    }
                }
            })
        }
    }
}

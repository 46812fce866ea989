/*
 * Click handler that clears the fragment's query result, sets its view state to 0 and resets
 * progress.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocumentTransFragment

class DocumentClearLambda(
    private val fragment: DocumentTransFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.queryResult = null
        fragment.setViewState(0)
        fragment.resetProgress()
    }
}

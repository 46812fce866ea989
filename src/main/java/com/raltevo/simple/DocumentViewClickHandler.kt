/*
 * Acts as a view click listener that, on any click, asks the fragment to open its document picker.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocumentTransFragment

class DocumentViewClickHandler(private val fragment: DocumentTransFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openDocumentPicker()
    }

}

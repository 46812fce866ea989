/*
 * Hides the keyboard, empties and unfocuses the search input, then hides the clicked view.
 */
package com.raltevo.simple

import android.view.View

class SearchClearClickLambda(val owner: BottomDialog) : (View) -> Unit {
    override fun invoke(self: View) {
        hideSoftInput(self)
        owner.binding?.searchInput?.setText("")
        owner.binding?.searchInput?.clearFocus()
        self.visibility = View.GONE
    }
}

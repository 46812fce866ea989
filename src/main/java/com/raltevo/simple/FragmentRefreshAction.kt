/*
 * Calling an instance runs AboutFragment.refresh on its fragment.
 */
package com.raltevo.simple

class FragmentRefreshAction(val owner: AboutFragment) : () -> Unit {
    override fun invoke() {
        AboutFragment.refresh(owner)
    }
}

package com.raltevo.simple

/**
 * Adapts the fragment's static refresh to a no-arg callback bound to one fragment.
 */
class FragmentRefreshAction(val owner: ContactFragment) : () -> Unit {
    override fun invoke() {
        ContactFragment.refresh(owner)
    }
}

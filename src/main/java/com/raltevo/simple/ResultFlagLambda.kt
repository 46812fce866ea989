/*
 * Callback that copies the reported Boolean into the fragment's isShowing flag.
 */
package com.raltevo.simple

class ResultFlagLambda(val fragment: ContactFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.isShowing = value
    }
}

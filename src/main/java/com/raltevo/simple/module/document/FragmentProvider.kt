/*
 * Returns the same wrapped fragment each time it is invoked.
 */
package com.raltevo.simple.module.document

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

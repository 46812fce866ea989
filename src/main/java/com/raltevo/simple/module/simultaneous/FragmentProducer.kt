/*
 * Wraps a fixed fragment as a no-argument producer that returns the same instance on each call.
 */
package com.raltevo.simple.module.simultaneous

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

/*
 * Index 0 loads the parent fragment's price and returns Unit; any other index returns a new
 * LoadingDialog2 on its activity.
 */
package com.raltevo.simple

class FragmentLambda(
    private val parentFragment: SingleProductFragment,
    private val fragmentCaseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (fragmentCaseIndex) {
            0 -> {
                parentFragment.loadPrice()
                Unit
            }

            else -> LoadingDialog2(parentFragment.requireActivity())
        }
    }
}

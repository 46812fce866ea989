package com.raltevo.simple

/**
 * Failure of UserManager.queryRenewalStatus: the caller is told "not renewing".
 */
class RenewalStatusErrorCallback(private val function: ((Boolean) -> Unit)?) : (Throwable) -> Unit {

    /**
     * The error itself is dropped; with a null callback nothing happens.
     */
    override fun invoke(error: Throwable) {
        function?.invoke(false)
    }
}

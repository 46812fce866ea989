package com.raltevo.simple

/**
 * Keys of the phone-login module: the number-auth SDK secret ([authSdkInfo], none by default) and
 * whether the phone-login backend is the sandbox one.
 */
class KeyParams(val authSdkInfo: String = "", val sandbox: Boolean = false) {

    /**
     * authSdkInfo is left out so the secret is not printed with the object.
     */
    override fun toString(): String = "KeyParams(sandbox=$sandbox)"
}

package com.raltevo.simple

/** The kernel version, "" when the VM does not tell it. */
object OsElfVersionProvider : () -> String {
    /**
     * A missing os.version property gives an empty string, never null.
     */
    override fun invoke(): String = System.getProperty("os.version") ?: ""
}

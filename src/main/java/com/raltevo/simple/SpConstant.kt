package com.raltevo.simple

/** Keys of the values announced through [Signal]. */
object SpConstant {
    /**
     * Observers match the key by string, so they must use this constant.
     */
    const val KEY_AUTO_START_RECORD_FOR_FLOAT = "key_auto_start_record_for_float"
}

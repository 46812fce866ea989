package com.raltevo.simple

/**
 * Outcome of one emulator check: the value matched (YES), did not match (NO), or could not be
 * read (NONE, counted as a suspect point).
 */
enum class CheckResult {
    /**
     * NONE differs from NO: an unreadable value counts as suspect, not as a pass.
     */
    NONE,
    YES,
    NO
}

package com.raltevo.simple

/** After the page is cleared for a new text, the history list is shown again, as on focus loss. */
typealias ReplaceClickCoroutine = FocusLostCoroutine

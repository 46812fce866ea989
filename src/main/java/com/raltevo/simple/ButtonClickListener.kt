package com.raltevo.simple

/** Back / cancel button: finishes the screen, or dismisses the dialog, it was made for. */
typealias ButtonClickListener = CloseClickListener

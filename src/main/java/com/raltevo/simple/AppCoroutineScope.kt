package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/** The receiver scope of the app's suspend blocks. */
typealias AppCoroutineScope = CoroutineScope

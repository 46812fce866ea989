package com.raltevo.simple

/** The subscribe and product screens log through the same logger as the rest of the app. */
typealias AppLogger = Logger2

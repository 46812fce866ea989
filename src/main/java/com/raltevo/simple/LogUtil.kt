package com.raltevo.simple

/** The user and subscribe helpers log through the same logger as the rest of the app. */
typealias LogUtil = Logger2

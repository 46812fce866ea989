package com.raltevo.simple

/** The auto-play setting was switched on or off. */
data class AutoPlayBean(val autoPlay: Boolean)

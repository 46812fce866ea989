package com.raltevo.simple

/** The subscribe and VIP screens' name for [ScreenUtils]. */
typealias DensityUtils = ScreenUtils

package com.raltevo.simple

/** Callback of a header or footer row of [ExtraViewAdapter]. */
interface HeaderViewCallback

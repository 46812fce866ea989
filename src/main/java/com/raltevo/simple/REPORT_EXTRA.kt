package com.raltevo.simple

/**
 * One extra key and value sent with the reports; LoginInfo keeps a list of them.
 */
class REPORT_EXTRA(val key: String, val value: Any?)

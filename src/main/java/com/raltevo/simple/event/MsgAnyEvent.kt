/*
 * Event carrying an integer code plus an optional payload of any type, null by default.
 */
package com.raltevo.simple.event

data class MsgAnyEvent(val code:Int, val any: Any? = null)

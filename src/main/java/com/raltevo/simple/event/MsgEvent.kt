/*
 * Event carrying an integer code plus an account string that defaults to empty.
 */
package com.raltevo.simple.event

data class MsgEvent(val code:Int, val account:String = "")

/*
 * Suspend helpers: one runs a lambda, one logs a throwable's message.
 */
package com.raltevo.simple

suspend fun Function0<Unit>.runFunction() {
    this.invoke()
}

suspend fun handleError(e: Throwable) {
    Logger2.log("verify", e.message ?: "Unkown Error")
}

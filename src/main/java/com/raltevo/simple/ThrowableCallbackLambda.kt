/*
 * Throwable callback that ignores its throwable, null or not, and passes the stored argument to
 * handler.handle.
 */
package com.raltevo.simple

class ThrowableCallbackLambda : Function1<Throwable?, Unit> {

    val handler: ThrowableHandler

    val arg: Any?

    constructor(handler: ThrowableHandler, arg: Any?) : super() {
        this.handler = handler
        this.arg = arg
    }

    override fun invoke(cause: Throwable?) {
        this.handler.handle(this.arg)
    }
}

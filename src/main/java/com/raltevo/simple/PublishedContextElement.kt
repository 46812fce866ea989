/*
 * A marker coroutine context element that carries no data. Its companion object is its key, so
 * context[PublishedContextElement] finds it.
 */
package com.raltevo.simple

import kotlin.PublishedApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class PublishedContextElement : AbstractCoroutineContextElement(PublishedContextElement) {
    companion object Key :CoroutineContext.Key<PublishedContextElement>

}

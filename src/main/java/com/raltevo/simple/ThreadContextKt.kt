package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * State returned when the context has no thread elements, so restore can return early on an
 * identity check.
 */
@JvmField
internal val noThreadElements = BracketedString("NO_THREAD_ELEMENTS")

private val countElements: (Any?, Element) -> Any? = ThreadContextCounter()

private val findThreadElement: (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? = ThreadElementFinder()

private val updateThreadState: (ContextBuffer, Element) -> ContextBuffer = ThreadElementRestorer()

// Updates every thread context element of the context and returns the state needed to restore them.
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A count or single element computed earlier may be passed in to skip counting again.
    val elements = oldState ?: countThreadElements(this)
    return when (elements) {
        0 -> noThreadElements // very easy special case, nothing to do
        is Int -> fold(ContextBuffer(this, elements), updateThreadState)
        else -> (elements as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

// Restores the state returned by updateThreadContext.
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return // very easy special case, nothing to do
    if (oldState is ContextBuffer) {
        // slow-path -- need to restore contexts of all elements, last one first
        for (i in oldState.tasks.size - 1 downTo 0) {
            oldState.tasks[i]!!.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        // fast-path -- the state belongs to a single element
        val state = fold(null, findThreadElement) as ThreadContextElement<Any?>
        state.restoreThreadContext(this, oldState)
    }
}

/**
 * Counts the thread context elements of the context; a single element is returned as itself.
 */
internal fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, countElements)!!
}

private class ThreadContextCounter : (Any?, Element) -> Any? {
    override fun invoke(countAny: Any?, element: Element): Any? {
        var countTmp = countAny
        if (element is ThreadContextElement<*>)
            // Folds to 0 for none, the element itself for one, then an Int from 2 upward; e.g.
            // three elements give element, 2, 3.
            countTmp = (countTmp as? Int ?: 1).let { if (it == 0) element else it + 1 }
        return countTmp
    }
}

private class ThreadElementFinder : (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lastElementTmp: ThreadContextElement<*>?,
        element: Element
    ): ThreadContextElement<*>? {
        var lastElement = lastElementTmp
        // Keeps the first match, the same element counting returned for a single-element context.
        return lastElement
            ?: if (element is ThreadContextElement<*>) element as ThreadContextElement<Any?> else null
    }
}

private class ThreadElementRestorer : (ContextBuffer, Element) -> ContextBuffer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        buffer: ContextBuffer,
        element: Element
    ): ContextBuffer = buffer.apply {
        // Each element and its previous value go into the next slot, so restore can undo them in
        // reverse order.
        if (element is ThreadContextElement<*>) {
            var element2 = element
            val oldValue = (element2 as ThreadContextElement<Any?>).updateThreadContext(buffer.context)
            val i = index
            values[i] = oldValue
            tasks[i] = element2
            index = i + 1
        }
    }
}

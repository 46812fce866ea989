package com.raltevo.simple

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Key/value notifications between parts of the app: [notify] passes the value to every observer
 * registered for the key.
 */
class Signal private constructor() {

    /**
     * Observers may be added while notify iterates; a running notify sees the list as it was when
     * it began.
     */
    private val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<(String) -> Unit>>()

    fun observe(key: String, observer: (String) -> Unit) {
        observers.getOrPut(key) { CopyOnWriteArrayList() }.add(observer)
    }

    fun notify(key: String, value: String) {
        // Observers run on the caller's thread. A key with no observers does nothing.
        observers[key]?.forEach { it(value) }
    }

    companion object {
        private val instance = Signal()

        @JvmStatic
        fun getInstance(): Signal = instance
    }
}

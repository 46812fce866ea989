package com.raltevo.simple

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's event holder: it starts from a value that may be null, and a collector gets every
 * value posted, in order.
 */
typealias EventChannel<T> = UiEventFlow<T?>

object EventChannels {
    // Any initial value is accepted, null included.
    fun <T> create(initial: T?): EventChannel<T> = UiEventFlow(initial)
}

/** Sets the state; with a [UiEventFlow] every state set reaches the collectors. */
fun <T> MutableStateFlow<T>.setState(value: T) {
    this.value = value
}

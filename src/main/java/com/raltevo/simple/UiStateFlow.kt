package com.raltevo.simple

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The view models' UI state holders are kotlinx state flows under the names the code uses.
typealias UiStateFlow<T> = StateFlow<T>

typealias MutableUiStateFlow<T> = MutableStateFlow<T>

/** Sets the current state; collectors see the newest value. */
fun <T> MutableStateFlow<T>.post(value: T) {
    // Equal values are conflated: setting a value equal to the current one does not notify
    // collectors.
    this.value = value
}

/** Same as post, under the name some callers use. */
fun <T> MutableStateFlow<T>.send(value: T) {
    this.value = value
}

package com.raltevo.simple

import kotlinx.coroutines.flow.MutableStateFlow

/** A state holder for view models: the screen collects it and each new value replaces the last. */
fun <T> createValueFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

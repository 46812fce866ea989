/*
 * A shared empty lambda for places that need a () -> Unit callback.
 */
package com.raltevo.simple.module.landscapescreenshow

internal val NoOpUnitAction: () -> Unit = { }

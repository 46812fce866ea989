/*
 * Sealed base that pairs IoDispatcher with DelayScheduler.
 */
package com.raltevo.simple

sealed class DelayedDispatcher : IoDispatcher(), DelayScheduler

/*
 * Holder pairing a coroutine context with two arrays of one given size, values and thread-local
 * context elements, plus a mutable index.
 */
package com.raltevo.simple;

import kotlin.coroutines.CoroutineContext;

public final class ContextBuffer
{
	@kotlin.jvm.JvmField
	public final CoroutineContext context;

	public ContextBuffer(CoroutineContext context, int size)
	{
		this.context = context;
		this.values = new Object[size];
		this.tasks = new ThreadLocalContextElement[size];
	}

	public final Object[] values;

	public final ThreadLocalContextElement[] tasks;

	public int index;
}

/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hashing
 * follow the wrapped function, so two wrappers around the same lambda instance compare equal.
 */
package com.torvavik.screens.lanvaro

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
	FunctionAdapter {
	override fun onChanged(value: T) = function(value)

	override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

	override fun hashCode(): Int = getFunctionDelegate().hashCode()

	override fun getFunctionDelegate(): Function<*> = function
}

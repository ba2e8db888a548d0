/*
 * Adapts a Kotlin function into a lifecycle Observer that passes each changed value to that
 * function.
 */
package com.torvavik.screens.home.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap equal functions, so an observer can be matched by
        // its function.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode() = this.function.hashCode()
}

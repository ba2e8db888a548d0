/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from that lambda, so two
 * wrappers of the same function compare equal.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            // Reached only when other is a FunctionAdapter, which the smart cast needs for
            // getFunctionDelegate.
            function == other.getFunctionDelegate() -> true
            else -> false
        }
    }

    override fun hashCode() = function.hashCode()
}

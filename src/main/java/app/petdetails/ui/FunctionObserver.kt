/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package app.petdetails.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(obj: Any?): Boolean =
        obj is Observer<*> && obj is FunctionAdapter && function == obj.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun onChanged(value: T) {
        function(value)
    }
}

/*
 * Wraps a one-argument function as a LiveData Observer and passes every changed value straight to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal, and so does any other Observer that is also a FunctionAdapter with that delegate.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer].
 */
class UserDetailsObserverAdapter(
    private val function: Function1<Any?, *>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

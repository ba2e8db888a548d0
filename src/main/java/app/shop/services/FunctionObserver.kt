package app.shop.services

import androidx.lifecycle.Observer
import com.torvavik.screens.shop.landing_page.GroomingServiceUpdater
import kotlin.jvm.internal.FunctionAdapter
import networking.NetworkResponse

class FunctionObserver(
    private val function: GroomingServiceUpdater
) : Observer<Any?>, FunctionAdapter {

    // Check if observer and adapter are comparing the same delegate function.
    override fun equals(other: Any?): Boolean {
        // This matches any Observer that is also a FunctionAdapter wrapping the same function, so
        // separate wrappers of one function compare equal.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    // Returns the wrapped function for comparison.
    override fun getFunctionDelegate(): Function<*> = function

    // Hash code based on the delegate function.
    override fun hashCode(): Int {
        // This must agree with equals, so it hashes only the wrapped function.
        return function.hashCode()
    }

    // LiveData callback invoking the wrapped function.
    override fun onChanged(value: Any?) {
        function.invoke(value as NetworkResponse<*>)
    }
}

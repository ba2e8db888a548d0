package app.walks

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1

/** Hands each cancellation result of the plans tab to its callback (WalkCancelCallback). */
class PlansObserver(private val callback: Function1<Any, Unit>) : Observer<Any> {
    override fun onChanged(value: Any) {
        callback.invoke(value)
    }
}

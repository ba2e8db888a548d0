package app.walks

import androidx.lifecycle.Observer

/** Hands each cancellation result of the upcoming-walks tab (ResultCodes) to its callback. */
class SelfWalkObserver(private val callback: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(value: Any) {
        callback(value)
    }
}

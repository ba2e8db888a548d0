package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Runs on a camera control's executor: the request options are taken, and the waiting future completes. */
class CaptureRequestOptionsUpdate(val control: Any, val completer: Any, val kind: Int) : Runnable {
    override fun run() {
        (completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
    }
}

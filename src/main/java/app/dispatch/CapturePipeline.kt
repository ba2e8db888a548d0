package app.dispatch

import concurrent.FutureAdapter

/** The steps run around a still capture. */
object CapturePipeline {
    /** Waits for the auto-exposure, focus and white balance to settle; [completer] ends the wait. */
    class ResultWaiter {
        var completer: FutureAdapter.Completer? = null
    }
}

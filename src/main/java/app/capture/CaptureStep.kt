package app.capture

/** One step of a capture request, completed once its frame has arrived. */
interface CaptureStep {
    fun complete()
}

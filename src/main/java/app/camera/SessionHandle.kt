package app.camera

/** A camera session that is closed once the capture that holds it is done. */
interface SessionHandle {
    fun release()
}

package mediautil

/** Hands events to listeners. */
object EventDispatcher {
    /** An event, handed to one listener at a time. */
    fun interface Event {
        operator fun invoke(input: Any?)
    }
}

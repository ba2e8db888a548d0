package events

/** Something that hands events to its listeners, one at a time. */
interface DataSource {
    /** Handles one event. */
    fun interface Consumer {
        fun invoke(o: Any?)
    }

    /** Told, per listener, once a round of events has been handed out, with the kinds of events in it. */
    fun interface FinishListener {
        fun onIterationFinished(o: Any?, l: Flags)
    }
}

package player

import events.Flags

/** What a media player tells its listeners. */
interface PlayerContract {
    interface Listener {
        fun onStateChanged(state: Int)

        /** The kinds of events that happened since the last call. */
        fun onEvents(events: Events)
    }

    /** The kinds of events that happened together. */
    class Events(val flags: Flags)
}

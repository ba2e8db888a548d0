package events

/** The kinds of events that happened in one round, as a set of numbers. */
class Flags(private val flags: Set<Int>) {
    fun contains(flag: Int) = flag in flags

    fun size() = flags.size
}

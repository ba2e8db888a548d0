package matching

/** The registered patterns; a listener rates each pattern it is given. */
object PatternRegistry {
    /** Rates a pattern: 1 matched, 0 not matched, -1 failed. */
    fun interface MatchListener {
        fun evaluate(`object`: Any?): Int
    }

    class MatchException(message: String) : Exception(message)
}

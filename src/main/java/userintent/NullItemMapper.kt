package userintent

/**
 * A mapping function which simply maps to null.
 */
class NullItemMapper: (Any?) -> Any? {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    companion object {
        val DEFAULT = NullItemMapper()
    }

    override fun invoke(item: Any?): Any? {
        return null
    }
}

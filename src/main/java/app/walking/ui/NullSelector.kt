package app.walking.ui

/**
 * Returns null for every input, null included.
 */
object NullSelector : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}

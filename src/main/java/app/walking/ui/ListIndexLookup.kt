package app.walking.ui

class ListIndexLookup(
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * An out-of-range index still throws, even though the looked-up item is discarded.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null // default if no type differentiation
    }
}

package app.chat

// Maps a list index to the value the selector derives from the item at that index.
internal class IndexedItemKeyMapper(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must be within items, or this throws.
        val item = items[index]
        return keySelector(item)
    }
}

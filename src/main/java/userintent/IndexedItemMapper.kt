package userintent

/**
 * A function which takes the index of an item and returns
 * the [mapper] mapped value of that item.
 */
class IndexedItemMapper(
    private val items: List<*>,
    mapper: NullItemMapper,
): (Any?) -> Any? {
    private val mapper: (Any?) -> Any? = mapper

    override fun invoke(position: Any?): Any? {
        // Position must be a Number within the bounds of items; otherwise this throws
        // ClassCastException or IndexOutOfBoundsException.
        val item = items[(position as Number).toInt()]
        return mapper(item)
    }
}

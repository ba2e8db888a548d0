package app.shop.ui

// Reads the item at the given index and always yields null.
class ListItemLookup(private val list: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for an index outside the list, even
        // though its result is discarded.
        this.list[index]
        return null
    }
}

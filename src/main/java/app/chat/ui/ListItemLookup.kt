package app.chat.ui

// Content type of each list item; all items share the same (null) type.
class ListItemLookup(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(position: Int): Any? {
        // Indexing still throws for a position outside the list.
        items[position]
        return null
    }

}

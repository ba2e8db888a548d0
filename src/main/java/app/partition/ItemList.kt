package app.partition

/** A sized list of [ListItem] items. */
interface ItemList {
    fun getItems(): List<ListItem>
    fun size(): Int
}

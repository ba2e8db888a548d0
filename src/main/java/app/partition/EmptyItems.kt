/*
 * Shared ItemList that always reports no items and a size of zero.
 */
package app.partition

object EmptyItems: ItemList {
    override fun getItems(): List<ListItem> = emptyList()
    override fun size(): Int = 0
}

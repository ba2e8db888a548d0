package app.shop.services

/**
 * Content type for a list item: looks the item up and reports no content type.
 */
class ListItemGetter(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, even though the result is always null.
        items[index]
        return null
    }
}

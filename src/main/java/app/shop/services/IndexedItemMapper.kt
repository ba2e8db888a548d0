package app.shop.services

class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: NullItemMapper
) : Function1<Any?, Any?> {

    // Maps a list index to the mapper's result for the item at that index.
    override fun invoke(p1: Any?): Any? {
        // p1 must be a non-null Number within the bounds of items; anything else throws.
        val index = (p1 as Number).toInt()
        val item = items[index]
        return mapper(item)
    }
}

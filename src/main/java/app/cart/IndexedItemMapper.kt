package app.cart

// Maps an index to the mapper's result for the item at that index.
class IndexedItemMapper(private val items: List<*>, private val mapper: NullLambda) : Function1<Int, Any?> {

    /**
     * An index outside items throws before the mapper is ever called.
     */
    override fun invoke(p1: Int): Any? {
        return mapper(items.get(p1))
    }
}

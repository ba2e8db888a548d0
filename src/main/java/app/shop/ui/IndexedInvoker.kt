package app.shop.ui

// Maps an index to the delegate's result for the item at that position.
class IndexedInvoker(
    private val items: List<Any?>,
    private val delegate: NullOutputFunction
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This throws for an index outside items; otherwise the delegate always returns null.
        val item = items[index]
        return delegate(item)
    }
}

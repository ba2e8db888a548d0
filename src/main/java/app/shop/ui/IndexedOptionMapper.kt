package app.shop.ui

class IndexedOptionMapper(
    private val items: List<Any?>,
    private val mapper: (item: Any?) -> Any?
) : (Int) -> Any? {
    /**
     * index must lie within items, otherwise IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item) // The result of this lambda is the result of 'invoke'
    }
}

package app.onboarding.callbacks

/**
 * Takes the element of [items] at the given index and passes it to [mapper].
 */
class IndexedItemMapper(
    private val items: List<*>,
    private val mapper: NullResultHandler,
) : (Any?) -> Any? {
    /**
     * index must be a Number; toInt truncates, e.g. 2.9 selects items[2].
     */
    override fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}

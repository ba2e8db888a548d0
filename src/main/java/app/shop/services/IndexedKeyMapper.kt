package app.shop.services

class IndexedKeyMapper(
    private val keys: List<Any?>,
    private val mapper: NullKeyMapper
) : Function1<Any?, Any?> {
    // Maps a list index to the mapper's result for the item at that index.
    override fun invoke(p1: Any?): Any? {
        // p1 must be a non-null Number within the bounds of keys; anything else throws.
        val index = (p1 as Number).toInt()
        val key = keys[index]
        return mapper(key)
    }
}

/*
 * Turns an item mapper into an index lookup, applying it to items[index].
 */
package app.profile

class IndexedMapper(
    items: List<Any?>,
    mapper: NoOpMapper,
) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper
    val items: List<Any?> = items

    override fun invoke(index: Int): Any? = mapper(items[index])
}

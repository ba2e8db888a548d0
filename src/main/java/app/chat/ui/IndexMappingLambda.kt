/*
 * Maps an index to the mapper's result for that list item; an out-of-range index throws.
 */
package app.chat.ui

class IndexMappingLambda(private val items: List<*>, private val mapper: NullLambda) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return mapper(item)
    }
}

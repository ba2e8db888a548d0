/*
 * Maps a list position to a value by passing the item at that position through the mapper.
 */
package app.bookings

class IndexedEventLookup(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}

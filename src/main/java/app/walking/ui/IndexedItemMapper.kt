/*
 * Turns an index into a value by reading that list item and passing it through mapper; an
 * out-of-range index throws from the list lookup.
 */
package app.walking.ui

class IndexedItemMapper(private val items: List<Any?>, private val mapper: Function1<Any?, Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}

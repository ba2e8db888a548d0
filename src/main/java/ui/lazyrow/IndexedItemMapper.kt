/*
 * Turns a numeric index into the list item at that position, then maps the item.
 */
package ui.lazyrow

class IndexedItemMapper(
private val items: List<Char>,
private val mapper: (Any?) -> Any?,
) : (Any?) -> Any? {
override fun invoke(index: Any?): Any? {
// A non-Number index fails the cast.
val item = items[(index as Number).toInt()]
return mapper(item)
}
}

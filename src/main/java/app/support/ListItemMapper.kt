/*
 * Applies mapper to items[index]; an out-of-range index throws from the list lookup.
 */
package app.support

internal class ListItemMapper(private val items: List<Any?>, private val mapper: (Any?) -> Any?) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return mapper(items[index])
  }
}

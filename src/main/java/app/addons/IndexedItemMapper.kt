/*
 * Turns an index into the mapped list element; an index outside the list throws from List.get.
 */
package app.addons

class IndexedItemMapper<T, R>(val items: List<T>, val mapper: (T) -> R): (Int) -> R {
  public override fun invoke(index: Int): R {
    val item: T = items.get(index)
    return mapper(item)
  }
}

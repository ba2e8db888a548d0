/*
 * Index-based lookup: fetches the item at an index, then maps it.
 */
package com.torvavik.screens.learn

class IndexedItemMapper5(
    private val items: List<Any>,
    private val mapper: (Any) -> Any,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = mapper(items[index])
}

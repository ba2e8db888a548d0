/*
 * Maps a list index to the mapper's result for the item at that index.
 */
package com.torvavik.screens.learn

class IndexedItemMapper8(
    val items: List<Any?>,
    val mapper: NullResultLambda5
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}

/*
 * Maps an index to the mapper's result for the item at that index.
 */
package com.torvavik.screens.learn

class IndexedItemMapper4(
    val items: List<*>,
    val mapper: Function1<*, *>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return (mapper as Function1<Any?, Any?>)(item)
    }
}

/*
 * Maps an index to transform applied to the item at that index; out-of-range indices throw.
 */
package com.torvavik.screens.learn

class IndexedItemMapper6(
    val items: List<Any?>,
    val transform: Function1<Any?, Any?>
):Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return transform.invoke(item)
    }
}

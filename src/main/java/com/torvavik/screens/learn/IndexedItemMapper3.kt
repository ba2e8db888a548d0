/*
 * Maps an index to the transformed list element at that position; an out-of-range index throws.
 */
package com.torvavik.screens.learn

internal class IndexedItemMapper3(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform.invoke(items.get(index))
    }
}

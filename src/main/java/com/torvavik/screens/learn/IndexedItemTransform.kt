/*
 * Turns a list position into the transformed item stored at that position.
 */
package com.torvavik.screens.learn

class IndexedItemTransform(
    private val items: List<Any>,
    private val transform: (Any) -> Any,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = transform(items[index])
}

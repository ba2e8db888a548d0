package com.torvavik.screens.learn

/**
 * Maps a list index to that element after applying the given transform.
 */
class IndexedItemMapper7(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}

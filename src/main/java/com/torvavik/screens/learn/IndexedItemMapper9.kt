package com.torvavik.screens.learn

// Applies the mapper to the item at the given index
class IndexedItemMapper9(
    private val items: ArrayList<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * The index must lie within items, or it throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        val result = mapper(items[index])
        return result
    }
}

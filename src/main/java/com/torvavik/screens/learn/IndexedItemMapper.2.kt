/*
 * Turns an index into a value: it reads items[index] and returns what the mapper gives for it.
 */
package com.torvavik.screens.learn

class IndexedItemMapper(
    items: ArrayList<*>,
    mapper: ItemKeyProvider,
) : (Int) -> Any? {
    private val mapper: (Any?) -> Any? = mapper
    private val items: List<*> = items

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}

/*
 * Looks up the item, then applies NullItemKeyMapper, so every in-range index yields null.
 */
package com.torvavik.screens.learn

class NullIndexedItemMapper(
    val items: ArrayList<Any?>,
    val mapper: NullItemKeyMapper
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}

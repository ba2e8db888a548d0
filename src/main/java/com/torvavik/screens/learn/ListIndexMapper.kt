/*
 * Reads the item at an index and maps it through NullResultAction, which yields null.
 */
package com.torvavik.screens.learn

class ListIndexMapper(
    private val items: List<Any?>,
    private val mapper: NullResultAction
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val obj: Any? = items[index]
        return mapper(obj)
    }
}

/*
 * Reads the item at a position and returns what the NullResultMapper gives for it.
 */
package com.torvavik.screens.learn

import app.home.ui.NullResultMapper

class IndexedItemMapper2(
    private val items: ArrayList<Any?>,
    private val mapper: NullResultMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val obj: Any? = items[index]
        return mapper(obj)
    }
}

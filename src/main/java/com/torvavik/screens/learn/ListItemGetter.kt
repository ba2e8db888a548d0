/*
 * Indexes into the list, throwing on bad positions, but always returns null.
 */
package com.torvavik.screens.learn

class ListItemGetter(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/*
 * Returns transform applied to items[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package app.shop.ui

import java.util.ArrayList

class IndexedArrayListMapper(
    private val items: ArrayList<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = items[index]
        return transform(element)
    }
}

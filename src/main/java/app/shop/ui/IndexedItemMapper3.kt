/*
 * Gives the content type of the item at a list index.
 */
package app.shop.ui

class IndexedItemMapper3(val items: List<Any?>, val contentType: (Any?) -> Any?) : Function1<Int,Any?>{
    override fun invoke(index: Int): Any? = contentType(items[index])
}

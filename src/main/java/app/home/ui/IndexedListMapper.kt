/*
 * Maps a list index to its element after passing it through the transform.
 */
package app.home.ui

class IndexedListMapper(val items: List<Any?>, val transform: Function1<Any?, Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform.invoke(item)
    }
}

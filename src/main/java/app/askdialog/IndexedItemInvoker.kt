/*
 * Maps a position to its list item passed through transform; an index outside the list throws.
 */
package app.askdialog

class IndexedItemInvoker(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}

/*
 * Maps a position to the delegate's result for items[index]; an out-of-range index throws.
 */
package app.askdialog

internal class IndexedItemLambda(
    private val items: List<*>,
    delegate: NullResultLambda
) : (Int) -> Any? {
    private val delegate: (Any?) -> Any? = delegate

    override fun invoke(index: Int): Any? {
        return delegate(items[index])
    }
}

/*
 * Maps a list index to itemContent applied to the FaqData at that index.
 */
package app.home.ui

class IndexedItemMapper(
    private val items: List<FaqData>,
    private val itemContent: (FaqData) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemContent(items[index])
}

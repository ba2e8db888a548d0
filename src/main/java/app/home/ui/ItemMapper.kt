/*
 * Maps a list index to mapper(items[index]). An index outside items throws.
 */
package app.home.ui

class ItemMapper(
    private val items: ArrayList<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}

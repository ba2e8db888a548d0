/*
 * Maps a list index to its item passed through mapperEntity; an out-of-range index throws.
 */
package app.walking.ui

class IndexedItemMapper2(
    private val items: List<Any?>,
    private val mapperEntity: (Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapperEntity(items[index])
    }
}

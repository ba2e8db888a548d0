/*
 * Applies mapper to items[index]; an out-of-range index throws before mapper runs.
 */
package app.chat

internal class ListItemTypeLambda(
    private val items: List<Any>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}

/*
 * Turns a per-item key function into an index-based one by applying it to items[index].
 */
package app.profile

class IndexedKeySelector(
    items: ArrayList<Any?>,
    keySelector: NoOpKeySelector,
) : (Int) -> Any? {
    val keySelector: (Any?) -> Any? = keySelector
    val items: List<Any?> = items

    /**
     * An index outside the list throws instead of returning a key.
     */
    override fun invoke(index: Int): Any? = keySelector(items[index])
}

/*
 * Index callback that reads the list entry at that index, then returns null.
 */
package app.home.ui

internal class IndexedItemGetter(
    private val items: List<*>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}

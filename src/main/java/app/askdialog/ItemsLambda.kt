/*
 * Maps an index to block's result for that list item.
 */
package app.askdialog

class ItemsLambda(val items: List<Any?>, val block : NoOpLambda): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return block(item)
    }

}

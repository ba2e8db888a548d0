/*
 * Looks up the list element at a numeric index and returns the mapper's result for that element.
 */
package app.walking.ui

class ArrayListItemMapper(
    val items: ArrayList<*>,
    val mapper: NullPassthroughLambda
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        val item = this.items.get(i)
        return this.mapper.invoke(item)
    }
}

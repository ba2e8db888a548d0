/*
 * Returns the mapper applied to the item at the given index.
 */
package sessions

 class ListMapperLambda(
    val items: List<*>,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper(items[index])
}

/*
 * Returns mapper applied to items[index]; out-of-range indexes throw.
 */
package sessions

class NullableListMapperLambda(
    val items: List<*>,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper(items[index])
}

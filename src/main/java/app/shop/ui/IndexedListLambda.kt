/*
 * Same index-to-mapped-item adapter, backed by a plain list; out-of-range indexes throw.
 */
package app.shop.ui

internal class IndexedListLambda(
    private val items: List<Any?>,
    private val mapper: Function1<Any?, Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}

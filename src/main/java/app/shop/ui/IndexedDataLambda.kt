/*
 * Adapts ShopResponseList to an index-based item factory by mapping the element at each index.
 */
package app.shop.ui

import app.shop.search.ShopResponseList

internal class IndexedDataLambda(
    private val items: ShopResponseList,
    private val mapper: Function1<Any?, Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}

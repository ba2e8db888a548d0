/*
 * Receives a numeric index, converts it to Int, reads that shop list entry and returns null.
 */
package app.walks

import app.shop.search.ShopResponseList

class ListIndexCallback(
    private val items: ShopResponseList
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Throws if the value is null or not a Number, and toInt truncates a fractional value.
        val indexValue = (value as Number).toInt()

        items.get(indexValue)



        return null
    }
}

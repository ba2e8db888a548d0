/*
 * Fills a lazy row with one DigitRowItemRenderer item per character of number's decimal text.
 */
package app.grooming.ui

import androidx.compose.foundation.lazy.LazyListScope

class IntegerRowBuilder(private val number: Int?) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A negative number keeps its sign as an item: -42 gives '-', '4', '2'. A null number
        // becomes the four characters of "null".
        val digits = number.toString().toList()
        // Keys are positional, and every item gets a null content type from NullResultLambda.
        lazyRow.items(
            count = digits.size,
            key = null,
            contentType = DigitListItemGetter(digits, NullResultLambda),
            itemContent = { index -> DigitRowItemRenderer(digits)(this, index) }
        )
    }
}

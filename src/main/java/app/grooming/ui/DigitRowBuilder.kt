/*
 * Fills a lazy row with one item per character of text, each drawn by a SwipeRowItemRenderer.
 */
package app.grooming.ui

import androidx.compose.foundation.lazy.LazyListScope

class DigitRowBuilder(private val text: String) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val digits = text.toList()
        // The key is null and the content-type getter always yields null, so items are keyed by
        // position and share one content type. Empty text gives no items.
        lazyRow.items(
            count = digits.size,
            key = null,
            contentType = StringListItemGetter(digits, NullResultLambdaB),
            itemContent = { index -> SwipeRowItemRenderer(digits)(this, index) }
        )
    }
}

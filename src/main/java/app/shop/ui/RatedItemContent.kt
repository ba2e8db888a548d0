/*
 * Item content for a lazy list of reviews. For each index it fills in the change flags, skips when
 * Compose reports nothing changed, and otherwise draws the entry through showReview only when it
 * is non-null and passes the rating check.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import app.shop.search.ShopifyReviewsData

class RatedItemContent(
    private val flags: Int,
    private val items: List<ShopifyReviewsData?>,
    private val enabled: Boolean
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(list: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        val index = indexArg as Int
        val composer = composerArg as Composer
        val changed = changedArg as Int
        var itemsChanged = changed
        // When the caller left these bits unset, the composer is asked whether list changed: 0x4
        // if so, else 0x2. The index bits 0x20 or 0x10 follow the same rule.
        if (changed and 0xE == 0) {
            itemsChanged =
                changed or if (composer.changed(list)) 0x4 else 0x2
        }
        if (changed and 0x70 == 0) {
            itemsChanged =
                itemsChanged or if (composer.changed(index)) 0x20 else 0x10
        }
        val finalChanged = itemsChanged
        // The item is skipped only when the masked flags equal exactly 0x92. For example, changed
        // 0x80 with list and index unchanged gives 0x80|0x2|0x10 = 0x92, which skips. With changed
        // 0, the result is 0x12, so the item is redrawn.
        if (finalChanged and 0x2DB == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index past the end of items throws, while a null entry draws nothing.
        val item = items[index]
        // Only reviews rated 3 or higher are shown
        if (item != null && item.rating >= 3.0) {
            // This picks bits 10 to 12 of flags into positions 4 to 6. For example, flags 0x1C00
            // gives 0x70, which is sent on as 0x78.
            val modifierFlags = (flags shr 6) and 0x70
            val enabledFlag = enabled
            showReview(
                review = item,
                enabled = enabledFlag,
                composer = composer,
                changed = modifierFlags or 0x8
            )
        }
    }
}

/*
 * Renders one row of a lazy category list by drawing the item at the given index as a business
 * category against the current selection. A setter that writes into the selected-product state is
 * remembered and handed to the renderer.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.AllProducts
import com.torvavik.screens.shop.SelectionSetter
import app.shop.search.Category2
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function4

class ProductItemsContent(
    val items: List<Category2>,
    val screen: AllProducts,
    val selectedProductState: MutableState<Category2>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(c: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var it = flags
        if (flags and 0xe == 0) {
            it = (if (composer.changed(c)) 4 else 2) or flags
        }
        if (it and 0x70 == 0) {
            it = it or if (composer.changed(index)) 32 else 16
        }
        // Skips the whole row when the masked flags say every tracked input is unchanged and the
        // composer is skipping.
        if (it and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val key = r1.h0_2.a_5
        val b = items[index]
        // Only the scope bits are passed on, plus the item's own change bits.
        var i2 = it and 0xe
        if (i2 and 0x70 == 0) {
            // The item itself is compared here, setting 32 if changed or 16 if not, in the slot
            // the index used before.
            i2 = i2 or if (!composer.changed(b)) 16 else 32
        }
        if (i2 and 0x2d1 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val i = screen
        AllProducts.DEFAULT_VALUE
        val value = selectedProductState.value
        composer.startReplaceableGroup(1157296644)
        val m = composer.changed(selectedProductState)
        var o5 = composer.rememberedValue()
        // The setter is rebuilt only when the state object differs or nothing was remembered yet,
        // so recompositions reuse one instance.
        if (m || o5 == Composer.Empty) {
            o5 = SelectionSetter(selectedProductState)
            composer.updateRememberedValue(o5)
        }
        composer.endReplaceableGroup()
        AllProducts.renderBusinessCategory(
            i,
            b,
            value,
            o5 as (Category2) -> Unit,
            composer,
            i2 shr 3 and 0xe or 0x1000,
        )
    }
}

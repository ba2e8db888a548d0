/*
 * Content of one lazy-list item: an IconButton showing IconComposables.backIconComposable, whose
 * click runs PetsFinishLambda to finish the PetsData screen.
 */
package app.home.ui

import com.torvavik.screens.home.PetsData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PetsAddItemLambda(val pets: PetsData) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // 0x51 is 1 + 16 + 64, so the item skips only when changed has bit 16 set, bits 1 and 64
        // clear, and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconButton(PetsFinishLambda(this.pets), null, false, null, IconComposables.backIconComposable, composer, 24576, 14)
        }
    }
}

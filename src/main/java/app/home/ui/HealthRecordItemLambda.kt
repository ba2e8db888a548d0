/*
 * Draws one cell of the health-records grid. The record string at the given index is passed,
 * together with the screen, the current NewPetModel and the screen's pendingNote, to
 * HealthrecordsNew.HealthRecordItem. Change flags for the scope, the index and the record string
 * decide whether the cell can skip.
 */
package app.home.ui

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class HealthRecordItemLambda(list: ArrayList<String>, val screen: HealthrecordsNew, val model: MutableState<NewPetModel>) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    val list: List<String> = list

    override fun invoke(item: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: skip the cell when neither the scope nor the index changed
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 is 2 + 16 + 128, so both slots must read as unchanged, bit 128 must be set, bits 1,
        // 8, 64 and 512 must be clear, and the composer must allow skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item2 = this.list[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (!composer.changed(item2)) 16 else 32)
            }
            if ((itemDirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val screen = this.screen
                // model.value is read during composition, so a new NewPetModel makes this cell
                // recompose. The flags carry the record slot shifted down; for example, an
                // unchanged record gives 16 shr 3 = 2, which yields 0x1042.
                HealthrecordsNew.HealthRecordItem(screen, item2, this.model.value, this.screen.pendingNote, composer, (itemDirty shr 3) and 0xe or 0x1040)
            }
        }
    }
}

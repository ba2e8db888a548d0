/*
 * Draws one row of the all-notes lazy list. It looks up the NotesData at the given index in the
 * captured list and passes it, with the AllNotes screen, to NoteCardCall.noteCard. Change flags
 * for the scope, the index and the looked-up note decide whether the row can skip instead.
 */
package app.home.ui

import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.data.NotesData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class AllNotesItemLambda(val list: List<NotesData>, val notes: AllNotes) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: skip the item when neither the scope nor the index changed
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 is 2 + 16 + 128, so skipping needs both slots read as unchanged, bit 128 set in
        // changed, bits 1, 8, 64 and 512 clear, and a composer that allows skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must be below list.size; the column passes this same list's size as the
            // item count.
            val data = this.list[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (!composer.changed(data)) 16 else 32)
            }
            if ((itemDirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shifting by 3 moves the note's slot down: an unchanged note gives 16 shr 3 = 2
                // and a changed one gives 4. 0x40 is always added, giving for example 0x42.
                NoteCardCall.noteCard(this.notes, data, composer, (itemDirty shr 3) and 0xe or 0x40)
            }
        }
    }
}

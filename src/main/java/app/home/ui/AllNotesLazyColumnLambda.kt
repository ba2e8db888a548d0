/*
 * Builds the all-notes lazy column from the snapshot list held in notesState. A non-empty list
 * yields one item per note, drawn by AllNotesItemLambda with content types from
 * NotesContentTypeLambda. An empty list yields a single NoteComposables.emptyNotes item.
 */
package app.home.ui

import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.data.NotesData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AllNotesLazyColumnLambda(notes: AllNotes, notesState: Ref.ObjectRef<*>) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    val notesState: Ref.ObjectRef<SnapshotStateList<NotesData>> = notesState as Ref.ObjectRef<SnapshotStateList<NotesData>>
    val notes: AllNotes = notes

    override fun invoke(lazyColumn: LazyListScope) {
        val list = this.notesState.element
        val notes = this.notes
        if (list.isNotEmpty()) {
            // The key argument is null, so items are keyed by position. The same list object feeds
            // the count, the content type and the item content.
            lazyColumn.items(list.size, null, NotesContentTypeLambda(list, NoContentType.INSTANCE), AllNotesItemLambda(list, notes) as @Composable LazyItemScope.(Int) -> Unit)
            return
        }
        lazyColumn.item(null, null, NoteComposables.emptyNotes)
    }
}

/*
 * Observes a notes LiveData and copies each emitted list into a snapshot list shared through an
 * ObjectRef, after dismissing the loading dialog on the AllNotes screen.
 */
package app.home.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.lifecycle.Observer
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.data.NotesData
import kotlin.jvm.internal.Ref

internal class NotesListObserver(
    private val notes: AllNotes,
    private val notesState: Ref.ObjectRef<SnapshotStateList<NotesData>>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The unchecked cast throws on a null or non-list value, and element types are not checked
        // here because of erasure.
        with(value as List<NotesData>) {
            notes.dismissLoadingDialog()
            // Clearing before addAll replaces the contents, so an empty emission leaves the shown
            // notes empty.
            notesState.element.clear()
            notesState.element.addAll(this)
        }
    }
}

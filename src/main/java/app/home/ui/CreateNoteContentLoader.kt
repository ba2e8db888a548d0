/*
 * Fills the note editor from a stored note whose content packs the text and its extra items into
 * one string separated by '~'. The first segment becomes the editable text, and each later segment
 * is appended to the shared pending list.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.torvavik.screens.home.data.NotesData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Loaded from note content (separated by ~)
class CreateNoteContentLoader(val selectedNote: MutableState<NotesData>, val currentNoteContent: MutableState<TextFieldValue>, val pendingNoteList: Ref.ObjectRef<SnapshotStateList<String>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val note = selectedNote.value
        val noteArray = note.content.split("~")
        // The caret goes to the end of the first segment. For "hi~u1~u2" the text is "hi" with the
        // caret at 2, and "u1" and "u2" are added. Empty content splits to one empty segment,
        // giving empty text at 0.
        val selectionEnd = noteArray.firstOrNull()?.length ?: 0
        currentNoteContent.value = TextFieldValue(
            text = noteArray.firstOrNull() ?: "",
            selection = TextRange(selectionEnd, selectionEnd),
        )
        // The remaining parts go to the pending list
        noteArray.drop(1).forEachIndexed { _, part ->
            pendingNoteList.element.add(part)
        }
    }
}

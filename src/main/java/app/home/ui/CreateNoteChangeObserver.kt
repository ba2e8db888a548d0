/*
 * Reacts to each upload event by preparing the attachment. If an uploaded file URL is then
 * present, that URL is appended to the shared pending list without its query string.
 */
package app.home.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.home.CreateNote
import kotlin.jvm.internal.Ref

class CreateNoteChangeObserver(val createNote: CreateNote, val pendingNoteList: Ref.ObjectRef<SnapshotStateList<String>>) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        createNote.prepareAttachment()
        val url = createNote.uploadedFileUrl
        if (url != null) {
            // Keep the part before the query string
            val endIndex = url.indexOf('?').takeIf { it >= 0 } ?: url.length
            createNote.prepareAttachment()
            pendingNoteList.element.add(url.substring(0, endIndex))
        }
    }
}

package app.compat

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.home.data.NotesData
import kotlin.jvm.internal.Ref

/** Makes the holder of a screen's notes list, which the screen remembers across recompositions. */
object NotesListFactory {
    fun createAndRegister(): Ref.ObjectRef<SnapshotStateList<NotesData>> =
        Ref.ObjectRef<SnapshotStateList<NotesData>>().apply { element = mutableStateListOf() }
}

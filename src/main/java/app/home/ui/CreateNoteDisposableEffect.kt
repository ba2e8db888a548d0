/*
 * Compose effect that subscribes a CreateNoteChangeObserver to the view model's upload event, with
 * CreateNote as the lifecycle owner. It returns a disposable that removes that same observer when
 * the effect leaves composition.
 */
package app.home.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.home.CreateNote
import kotlin.jvm.internal.Ref

// Set up observer for viewModel updates
class CreateNoteDisposableEffect(val createNote: CreateNote, val pendingNoteList: Ref.ObjectRef<SnapshotStateList<String>>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = CreateNoteChangeObserver(createNote, pendingNoteList)
        createNote.baseViewModel.uploadEvent.observe(createNote, observer)

        // The disposable receives the very observer instance that was registered, so removal finds
        // it.
        return CreateNoteObserverDisposable(createNote, observer)
    }
}

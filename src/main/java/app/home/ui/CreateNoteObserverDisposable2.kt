/*
 * Ends the savedNote subscription. dispose removes the exact observer instance it was given, so
 * that instance must be the one that was registered, or the registered observer stays attached.
 */
package app.home.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.home.CreateNote
import com.torvavik.screens.home.data.NotesData
import androidx.compose.runtime.DisposableEffectResult

class CreateNoteObserverDisposable2(val note: CreateNote, observer: CreateNoteChangeObserver2) : DisposableEffectResult {
    val observer: Observer<NotesData> = observer

    override fun dispose() {
        this.note.onBoardingViewModel.savedNote.removeObserver(this.observer)
    }
}

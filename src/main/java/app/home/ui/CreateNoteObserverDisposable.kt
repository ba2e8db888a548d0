/*
 * Effect result that unregisters the upload-event observer from the view model when Compose
 * disposes the effect.
 */
package app.home.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.home.CreateNote

class CreateNoteObserverDisposable(val createNote: CreateNote, val observer: Observer<Unit>) : DisposableEffectResult {
    override fun dispose() {
        createNote.baseViewModel.uploadEvent.removeObserver(observer)
    }
}

/*
 * Used as the cleanup of a disposable effect: dispose unregisters the given NotesListObserver from
 * the notesResult LiveData of the screen's OnBoardingViewModel. It has to get the same observer
 * instance that was registered, since removing one that was never added does nothing, and the cast
 * throws if the viewModel is of another type.
 */
package app.home.ui

import androidx.compose.runtime.DisposableEffectResult

import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel

internal class NotesObserverDisposable(
    private val notes: AllNotes,
    private val observer: NotesListObserver
) : DisposableEffectResult {
    override fun dispose() {
        (notes.viewModel as OnBoardingViewModel).notesResult.removeObserver(observer)
    }
}

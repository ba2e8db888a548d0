package app.home.ui

import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel

internal class NotesObserverDisposable(
    private val notes: AllNotes,
    private val observer: NotesListObserver
) : r1.z0_2 {
    /**
     * removeObserver matches by instance, so this must be the registered observer.
     */
    override fun dispose() {
        (notes.onBoardingViewModelLazy.value as OnBoardingViewModel).notesLiveData.removeObserver(observer)
    }
}

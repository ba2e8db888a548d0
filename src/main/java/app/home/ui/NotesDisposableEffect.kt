/*
 * Starts observing the notes result when a disposable effect enters, and returns a result built
 * from the screen and the same observer.
 */
package app.home.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Ref

/**
 * Acts as the effect body in function form, handing the screen and the shared list reference to
 * the observer.
 */
class NotesDisposableEffect(private val notesScreen: AllNotes, private val notesState: Ref.ObjectRef<SnapshotStateList<NotesData>>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = NotesListObserver(notesScreen, notesState)

        (notesScreen.viewModel as OnBoardingViewModel).notesResult.observe(notesScreen, observer)

        return NotesObserverDisposable(notesScreen, observer)
    }
}

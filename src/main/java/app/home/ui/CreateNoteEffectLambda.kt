/*
 * Body of a disposable effect on the CreateNote screen. It registers a CreateNoteChangeObserver2
 * on the view model's savedNote, scoped to the screen's lifecycle. It then returns a
 * CreateNoteObserverDisposable2 holding that same observer, so the observer is removed when the
 * effect is disposed.
 */
package app.home.ui

import com.torvavik.screens.home.CreateNote
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

class CreateNoteEffectLambda(val note: CreateNote) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = CreateNoteChangeObserver2(note)
        note.onBoardingViewModel.savedNote.observe(note, observer)
        return CreateNoteObserverDisposable2(note, observer)
    }
}

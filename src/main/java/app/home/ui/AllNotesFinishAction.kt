/*
 * Closes the all-notes screen by calling its finish when invoked.
 */
package app.home.ui

import com.torvavik.screens.home.AllNotes

class AllNotesFinishAction(val allNotes: AllNotes) : Function0<Unit> {
    override fun invoke() {
        allNotes.finish()
    }
}

/*
 * Renders AllNotesScreen, passing the changed flags with their lowest bit set.
 */
package app.home.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.home.AllNotes

fun `AllNotesContentLambda`(allNotes: AllNotes, composer: Composer, changed: Int) {
    allNotes.`AllNotesScreen`(composer, changed or 1)
}

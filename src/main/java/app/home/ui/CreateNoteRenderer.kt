/*
 * Composable that draws the given note by calling its renderScreen.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.home.CreateNote

@Composable
fun CreateNoteRenderer(note: CreateNote, index: Int)
{
    note.renderScreen()

}

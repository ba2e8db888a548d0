package app.home.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.home.CreateNote

@Composable
fun CreateNoteRenderer(note: CreateNote, index: Int)
{

    // Bitwise or sets the lowest bit, so the value passed is always odd: 0 gives 1, 2 gives 3, 3
    // stays 3.
    note.renderScreen(index or 1)

}
